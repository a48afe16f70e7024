/*
 * Keeps a view's count in step with the shopping list: init subscribes to all items, sums their
 * quantities and delivers each new total to the view on the main thread. The subscription sits in
 * compositeDisposable until shutdown disposes it.
 */
package de.raldetec.app.ui.shoppinglist.mvp

import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.common.mvp.presenter.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter for the shopping list counter
 */
class ShoppingListCountPresenter(
    val view: ShoppingListCountContract.View
) : ShoppingListCountContract.Presenter {

    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    init {
        // Runs at construction, so shoppingListDataSource is set before init() reads it.
        BaseApplication.getDataComponent().inject(this)
    }

    override val compositeDisposable =
        CompositeDisposable()

    override fun init() {
        shoppingListDataSource.getAllItems()
            .map(QuantitySumMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                view.showShoppingListCount(it)
            }.subscribe()
            .also { add(it) }
    }

    override fun shutdown() {
        dispose()
    }
}
