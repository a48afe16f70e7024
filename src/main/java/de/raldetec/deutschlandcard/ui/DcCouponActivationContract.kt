/*
 * Defines the two sides of coupon activation: the presenter receives activation clicks, consent
 * and failure events, and the view shows the data protection dialog and supplies the screen type
 * used for activation tracking.
 */
package de.raldetec.deutschlandcard.ui

import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm

interface DcCouponActivationContract {
    interface View {
        fun showDataProtectionDialog(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon)

        val trackingScreenType: DcCouponTrackingScreenType
    }

    interface Presenter {
        fun onActivateCouponClicked(dcCoupon: DcCoupon)
        fun onUserAccepted(dcCoupon: DcCoupon)
        fun userConsentedToDataCollection(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon)
        fun onCouponActivationFailed(dcCoupon: DcCoupon)
    }
}
