/*
 * MVP contract for the data-protection screen, adding accept and decline handling to the
 * coupon-activation view and presenter contracts.
 */
package de.raldetec.deutschlandcard.ui.dataprotection

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.ui.MvPView

interface DcDataProtectionContract {

    interface View :
        MvPView,
        DcCouponActivationContract.View,
        MvPLoadingView {

        fun showSuccessAndNavigateBackToCaller()
    }

    interface Presenter :
        MvPPresenter,
        DcCouponActivationContract.Presenter {

        fun onUserAccepted()

        /**
         * Declining takes the coupon id as a String, while accepting takes no argument.
         */
        fun onUserDeclined(dcCouponId: String)
    }
}
