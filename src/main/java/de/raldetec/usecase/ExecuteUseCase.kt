package de.raldetec.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

interface ExecuteUseCase<in Params> {
    fun create(params: Params): Completable

    /**
     * Executes the current use case.
     * Basic implementation, optionally you can override it to change the Schedulers or add your own logic.
     */
    fun execute(
        params: Params,
        workerScheduler: Scheduler = defaultWorkerThread,
        observerScheduler: Scheduler = defaultSubscriberThread,
        onError: (Throwable) -> Unit = defaultOnError,
        onComplete: () -> Unit = ::emptyComplete,
    ): Disposable {
        // create runs on workerScheduler, while onError and onComplete run on observerScheduler.
        // The defaults are the IO pool and the main thread. Disposing the result cancels the
        // Completable.
        return create(params)
            .subscribeOn(workerScheduler)
            .observeOn(observerScheduler)
            .subscribeBy(
                onError = onError,
                onComplete = onComplete,
            )
    }

    /**
     * EmptyComplete method which is just returning an empty [Unit].
     */
    private fun emptyComplete() {
        // Empty by default
    }
}
