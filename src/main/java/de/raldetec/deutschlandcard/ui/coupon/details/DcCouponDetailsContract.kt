package de.raldetec.deutschlandcard.ui.coupon.details

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.ui.MvPView

/**
 * Pairs the coupon details view and presenter; both also extend the activation contract, so
 * activation is handled through these same interfaces.
 */
interface DcCouponDetailsContract {

    /** The Presenter abstraction for coupon details */
    interface Presenter : MvPPresenter, ScreenTrackingPresenter, DcCouponActivationContract.Presenter {

        /** Used to start the tracking when the user reads the info tooltip. */
        fun trackTooltip()
    }

    /** The View abstraction for coupon details */
    interface View: MvPView, DcCouponActivationContract.View {

        /** Used to fill the coupon detail UI with content.
         * @param coupon DcCoupon. */
        fun setupDetailsPage(coupon: DcCoupon)

        /** Used to set the current state of the activate button.
         * @param state the new button state. */
        fun setActivateButtonState(state: Int)
    }
}
