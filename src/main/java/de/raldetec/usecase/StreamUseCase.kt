package de.raldetec.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Observable has no backpressure, so a fast source can fill the buffer that observeOn keeps for
 * the observer thread.
 */
interface StreamUseCase<ReturnType : Any, in Params> {
    /**
     * Abstract creation method, which needs to be implemented by subclasses.
     */
    fun create(params: Params): Observable<ReturnType>
    /**
     * Executes the current use case.
     * Basic implementation, optionally you can override it to change the Schedulers or add your own logic.
     */
    @SuppressWarnings("MagicNumber")
    fun observeStream(
        params: Params,
        workerScheduler: Scheduler = defaultWorkerThread,
        observerScheduler: Scheduler = defaultSubscriberThread,
        onError: (Throwable) -> Unit = defaultOnError,
        onNext: (ReturnType) -> Unit = ::ignoreItem
    ): Disposable {
        // create runs on workerScheduler, and items and errors reach onNext and onError on
        // observerScheduler. Completion is not reported to the caller.
        return create(params)
            .subscribeOn(workerScheduler)
            .observeOn(observerScheduler)
            .subscribeBy(
                onError = onError,
                onNext = onNext,
            )
    }
    
    /**
     * Helper method which ignores every item passed to this method.
     */
    private fun ignoreItem(item: Any) {
        // Intended
    }
}
