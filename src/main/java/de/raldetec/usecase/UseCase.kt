package de.raldetec.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.JvmOverloads

/**
 * This class represents a use case which is used to put some business logic into it and execute it.
 * <p> It needs a {@link Schedulers#io()} for executing the use case and {@link AndroidSchedulers#mainThread()} to return the result.
 *
 */
abstract class UseCase<Return : Any, in Params> constructor(
    val workerScheduler: Scheduler = Schedulers.io(),
    open val observerScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    /**
     * Builds a [Observable] which will be used when the current [UseCase] is executed.
     *
     * @return [Observable]
     */
    abstract fun create(params: Params): Observable<Return>
    /**
     * Returns the [Observable] built by [create], subscribed on the worker scheduler and observed on the observer scheduler
     *
     * @return [Observable] for given use case
     */
    fun execute(params: Params): Observable<Return> {
        // Only sets the schedulers. The caller subscribes and owns the resulting Disposable.
        return create(params).subscribeOn(workerScheduler).observeOn(observerScheduler)
    }

    /**
     * Base class to represent the 'None' request value.
     */
    class None

    /**
     * Default observer which will be used if no otherObserver has been defined, uses the
     * default observer standard empty implementation
     */
    private val defaultObserver: DisposableObserver<Return> get() = object : DisposableObserver<Return>() {
        override fun onComplete() {
            // Nothing to do here we need to implement it though
        }

        // Ignores the error, so pass an observer to react to failures.
        override fun onError(e: Throwable) {
            // Nothing to do here we need to implement it though
        }

        override fun onNext(t: Return) {
            // Nothing to do here we need to implement it though
        }
    }

    /**
     * Executes the current use case on a given default observer. Sets complete on the observer when
     * the subscription is disposed.
     */
    @JvmOverloads
    operator fun invoke(
        params: Params,
        observer: DisposableObserver<Return> = defaultObserver
    ): Disposable {
        // A DisposableObserver accepts one subscription, so pass a fresh observer on each call;
        // the default is created anew per call. doOnDispose runs completeObserver only when the
        // returned Disposable is disposed, not on normal completion or error. The observer then
        // sees onComplete even though the source never finished.
        return create(params)
            .subscribeOn(workerScheduler)
            .observeOn(observerScheduler)
            .doOnDispose { completeObserver(observer) }
            .subscribeWith(observer)
    }

    /**
     * Helper method which completes the given observer by calling [DisposableObserver.onComplete]
     *
     * @param observer Your observer which should be completed here
     */
    private fun completeObserver(observer: DisposableObserver<*>) {
        // Called directly on the disposing thread, not through observerScheduler.
        observer.onComplete()
    }
}
