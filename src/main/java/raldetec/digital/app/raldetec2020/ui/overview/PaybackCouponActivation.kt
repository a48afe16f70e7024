package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.util.LogUtil

/**
 * Activate a PAYBACK coupon and log a failed activation.
 */
internal suspend fun OverviewPresenter.activatePaybackCoupon(coupon: PaybackCoupon) {
    // A failure is only logged and the returned result is discarded, so the caller never sees it.
    paybackDataSource.activateCoupon(
        couponId = coupon.couponId
    ).onFailure {
        LogUtil.logError(OverviewPresenter::class, "Payback coupon activation failed", it)
    }
}
