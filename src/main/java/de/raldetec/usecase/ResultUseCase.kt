package de.raldetec.usecase

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Single-based: create yields exactly one value or one error.
 */
interface ResultUseCase<ReturnType : Any, in Params> {
    /**
     * Abstract creation method, which needs to be implemented by subclasses.
     */
    fun create(params: Params): Single<ReturnType>
    /**
     * Executes the current use case.
     * Basic implementation, optionally you can override it to change the Schedulers or add your own logic.
     */
    @SuppressWarnings("MagicNumber")
    fun getResult(
        params: Params,
        workerScheduler: Scheduler = defaultWorkerThread,
        observerScheduler: Scheduler = defaultSubscriberThread,
        onError: (Throwable) -> Unit = defaultOnError,
        onSuccess: (ReturnType) -> Unit = ::ignoreItem
    ): Disposable {
        // onSuccess runs once on observerScheduler. With the default handler the value is
        // discarded and only the side effects of create remain. Without a custom onError, an error
        // is only printed.
        return create(params)
            .subscribeOn(workerScheduler)
            .observeOn(observerScheduler)
            .subscribeBy(
                onError = onError,
                onSuccess = onSuccess
            )
    }
    
    /**
     * Helper method which ignores every item passed to this method.
     */
    private fun ignoreItem(item: Any) {
        // Intended
    }
}
