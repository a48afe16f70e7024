/*
 * Turns PaybackCoupon models into PaybackCouponBenefit values and wraps each in a
 * PaybackCouponViewModel for display. convertPaybackCouponsToBenefits calls
 * fromPaybackCouponToPaybackBenefit for each coupon and wires in the click callbacks. The status
 * field decides activation, usability and active state. The remaining helpers go through
 * PaybackDataSourceFake with runBlocking or read the Payback preference.
 */
package raldetec.digital.app.benefits.coupons.payback

import de.raldetec.app.data.payback.datasource.PaybackDataSourceFake
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.app.data.payback.model.PaybackCouponStatus
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.ActivationType
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackCouponViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

public class PaybackBenefitUtil {

    companion object {

        /**
         * Forwards only the captured coupon to the callback; the benefit passed by the view model
         * is not used.
         */
        private fun notifyCouponClicked(itemClicked: (PaybackCoupon) -> Unit, coupon: PaybackCoupon, benefit: PaybackCouponBenefit) {
            itemClicked(coupon)
        }

        /**
         * Keeps the input order, and the list is presized to the input size. Each item's click
         * listener captures its own coupon, while the activate callback is handed through
         * unchanged and receives the benefit.
         */
        fun convertPaybackCouponsToBenefits(paybackCoupons: List<PaybackCoupon>,  onCouponItemClicked: (PaybackCoupon) -> Unit, onActivateCouponClicked: (PaybackCouponBenefit) -> Unit): List<PaybackCouponViewModel> {
            val viewModelList: MutableList<PaybackCouponViewModel> = ArrayList(paybackCoupons.size)
            for (coupon: PaybackCoupon in paybackCoupons) {
                val benefit = fromPaybackCouponToPaybackBenefit(coupon)
                val item = PaybackCouponViewModel(
                    coupon = benefit,
                    onClickListener = { notifyCouponClicked(onCouponItemClicked, coupon, it) },
                    onActivateClickListener = onActivateCouponClicked)

                viewModelList.add(item)
            }
            return viewModelList
        }

        /**
         * Both Instants become calendar dates in the system default zone, not
         * DateTimeUtil.timezone(), and the time of day is dropped.
         */
        fun fromPaybackCouponToPaybackBenefit(paybackCoupon: PaybackCoupon): PaybackCouponBenefit {
            val timeZone = TimeZone.currentSystemDefault()
            val localDate: LocalDate = paybackCoupon.validity.validUntil.toLocalDateTime(timeZone).date
            val date: LocalDate = paybackCoupon.validity.validFrom.toLocalDateTime(timeZone).date

            // Only PREVIEW maps to ACTIVATABLE_IN_FUTURE. Every other status, including used ones,
            // maps to ACTIVATABLE.
            val paybackActivatableStatus: PaybackActivatableStatus = if (paybackCoupon.couponStatus == PaybackCouponStatus.PREVIEW) {
                PaybackActivatableStatus.ACTIVATABLE_IN_FUTURE
            } else {
                PaybackActivatableStatus.ACTIVATABLE
            }

            // Used and used-pending-promotion coupons are shown disabled.
            val isUsable: Boolean = paybackCoupon.couponStatus != PaybackCouponStatus.USED_PENDING_PROMOTION
                    && paybackCoupon.couponStatus != PaybackCouponStatus.USED

            // A benefit is active only when the status is ACTIVATED. It is always user-activated,
            // not deactivatable and not in progress.
            return PaybackCouponBenefit(
                paybackId = paybackCoupon.couponId,
                active = paybackCoupon.couponStatus == PaybackCouponStatus.ACTIVATED,
                deactivatable = false,
                enabled = isUsable,
                activationType = ActivationType.USER_ACTIVATED,
                isPremium = paybackCoupon.isPremium,
                headline = paybackCoupon.couponContentSet.offerText,
                shortDescription = paybackCoupon.couponContentSet.sublineText,
                overviewImgUrl = paybackCoupon.couponContentSet.couponImageUrl,
                validUntil = localDate,
                validFrom = date,
                isActivationInProgress = false,
                activatableStatus = paybackActivatableStatus,
                longDescription = "longDescription"
            )
        }

        @Deprecated("Use NetworkPaybackDataSource instead")
        fun getFakeCoupons(): List<PaybackCoupon> {
            // Blocks the calling thread until the fake source's first emission, and getOrThrow
            // rethrows a failed result.
            return runBlocking {
                val paybackDataSourceFake = PaybackDataSourceFake()
                paybackDataSourceFake.getCoupons().first().getOrThrow().coupons
            }
        }

        // The preference is read, but Payback is always reported as disabled.
        fun isPaybackEnabled(globalPreferencesDataSource: GlobalPreferencesDataSource): Boolean {
            globalPreferencesDataSource.paybackEnabled
            return false
        }

        @Deprecated("Use NetworkPaybackDataSource instead")
        fun updateConsent(consentKey: String) = runBlocking {
            val paybackDataSourceFake = PaybackDataSourceFake()
            paybackDataSourceFake.updateConsents(consentKey)
        }
    }
}
