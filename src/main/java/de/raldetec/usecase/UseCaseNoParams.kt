package de.raldetec.usecase

import de.raldetec.usecase.UseCase.None

import io.reactivex.rxjava3.core.Observable

/**
 * Provides an extension to [UseCase] which can be used when building a use case which doesnt need params.
 *
 */
abstract class UseCaseNoParams<Return : Any> : UseCase<Return, None>() {
    /**
     * Builds a [Observable] which will be used when the current [UseCase] is executed.
     *
     * @return [Observable]
     */
    fun observe(): Observable<Return> {
        // Same as execute(None()); a new None instance is passed on every call.
        return create(None()).subscribeOn(workerScheduler).observeOn(observerScheduler)
    }
}
