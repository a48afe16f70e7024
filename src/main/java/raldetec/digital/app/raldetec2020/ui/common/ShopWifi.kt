/*
 * Sets the view and presenter contract for the shop wifi dialog: the presenter checks, receives
 * the user's answer and clears the check.
 */
package raldetec.digital.app.raldetec2020.ui.common

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface ShopWifi {

    interface View {

        fun showShopWifiDialog()
    }

    interface Presenter : MvPPresenter {

        fun checkShopWifi()

        fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean)

        fun clearWifiCheck()
    }
}
