/*
 * Defines the roles for the coupon overview screen and the places it can lead to. The view
 * receives list items and errors and navigates by Destination. The presenter adds a retry action
 * to loading, coupon activation and screen tracking.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview

import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.NavigatorView
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.deutschlandcard.api.DcApiException
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import raldetec.digital.app.recyclerview.BaseDataSourceItem

interface DcCouponOverviewContract {
    interface View : NavigatorView<Destination>, DcCouponActivationContract.View {
        fun showError(error: DcApiException)
        fun setData(startItems: List<BaseDataSourceItem<*>>)
    }

    interface Presenter : MvpLoadingPresenter, DcCouponActivationContract.Presenter,
        ScreenTrackingPresenter {
        fun onRetryBtnClicked()
    }

    sealed class Destination {
        object LinkDeutschlandCard : Destination()
        class CouponDetail(val dcCoupon: DcCoupon) : Destination()
        /**
         * Carries the terms form URL, the tracking screen it was opened from and the coupon id,
         * which the fragment passes on as navigation arguments.
         */
        class DcTerms(
            val formUrl: String,
            val overview: DcCouponTrackingScreenType,
            val publicPromotionId: String
        ) : Destination()
    }
}
