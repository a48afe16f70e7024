/*
 * Defines a presenter with init and shutdown hooks and one shared CompositeDisposable, plus
 * extensions that collect subscriptions into it.
 */
package de.raldetec.app.ui.common.mvp.presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Simple presenter interface.
 */
interface MvPPresenter {

    val compositeDisposable: CompositeDisposable

    fun init()
    fun shutdown()
}

fun MvPPresenter.add(disposable: Disposable) {
    this.compositeDisposable.add(disposable)
}

fun MvPPresenter.dispose() {
    // clear() disposes every added subscription but leaves the container open for later adds.
    this.compositeDisposable.clear()
}
