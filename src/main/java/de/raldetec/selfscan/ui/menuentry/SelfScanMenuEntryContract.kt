/*
 * Defines the view and presenter pair for the self-scanning menu entry, with the presenter
 * extending MvPPresenter.
 */
package de.raldetec.selfscan.ui.menuentry

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.database.entity.DbShop

interface SelfScanMenuEntryContract {
    interface View {
        fun navigateToSelfScanning()
        fun showSelfScanningDebug(shop: DbShop?)
        fun showSelfScanningError(error: Throwable)
    }
    interface Presenter: MvPPresenter {
        /**
         * Callers that omit skipCheck pass false, which implementations cannot override as a
         * default.
         */
        fun onOpenSelfScanning(skipCheck: Boolean = false)
    }
}
