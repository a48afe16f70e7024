package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.database.entity.DbShop
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Detail screens can open either from a shop/card context or from an activation code, so the
 * presenter offers both entry points.
 */
interface BaseDetailContract {
    interface View {
        /**
         * Assign the loaded shop list to the View Pager.
         */
        fun updateShops(shops: MutableList<DbShop>)
    }

    interface Presenter : MvpLoadingPresenter {

        /**
         * Load the details for the given active shop, card and favorite shops.
         */
        fun loadItem(activeShopId: Int, cardId: Int, favoriteShopIds: List<Int>): Disposable

        /**
         * Load the Coupon details for a given activation code.
         */
        fun loadItem(activationCode: String): Disposable
    }
}
