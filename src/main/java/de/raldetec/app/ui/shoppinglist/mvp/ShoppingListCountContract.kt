/*
 * Defines the presenter and view pair in which the view receives the summed item quantity as an
 * Int.
 */
package de.raldetec.app.ui.shoppinglist.mvp

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface ShoppingListCountContract {
    interface Presenter : MvPPresenter

    interface View {
        fun showShoppingListCount(amount: Int)
    }
}
