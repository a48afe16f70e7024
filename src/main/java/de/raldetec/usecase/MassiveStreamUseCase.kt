package de.raldetec.usecase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Uses Flowable, so the stream is backpressure-aware, unlike the Observable in StreamUseCase.
 */
interface MassiveStreamUseCase<ReturnType: Any, in Params> {
    fun create(params: Params): Flowable<ReturnType>

    /**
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
        // Items reach onNext on observerScheduler. The default onNext drops every item, and the
        // default onError only prints, so pass handlers to react to values.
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
