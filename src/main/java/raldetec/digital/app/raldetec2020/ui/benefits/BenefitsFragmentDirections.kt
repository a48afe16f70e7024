/*
 * Builds the navigation requests that leave the benefits screen. Each nested data class pairs a
 * fixed action resource id with the arguments for one destination, and its arguments getter packs
 * them into a new Bundle under string keys. Callers use the companion factory functions, which
 * fill in default values and return the object typed as NavDirections, ready to hand to a
 * NavController. The classes share no state, so the objects can be reused or compared by value.
 */
package raldetec.digital.app.raldetec2020.ui.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.analytics.data.atinternet.OpenedFrom
import raldetec.digital.app.raldetec2020.R
import java.io.Serializable

/**
 * The private constructor leaves no way to create an instance; only the nested classes and the
 * companion functions are meant to be used.
 */
class BenefitsFragmentDirections private constructor() {
    /**
     * Sends a single destination id under popUpToResId, defaulting to R.id.overviewFragment when
     * the caller gives none.
     */
    data class ActionBenefitsFragmentToAuthenticationFragment(val popUpToResId: Int = R.id.overviewFragment) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_authenticationFragment
        /**
         * This is a getter, not a stored value: each read creates a new Bundle, so changing a
         * returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("popUpToResId", this.popUpToResId)
                return result
            }
    }

    data class ActionBenefitsFragmentToCatalog(
        val argIln: String,
        val deeplink: Int
    ) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_catalog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // deeplink holds a resource id (the factory defaults it to R.string.uri_catalog),
                // so the Bundle carries an Int id, not the URI text.
                result.putInt("deeplink", this.deeplink)
                // The property argIln is written under the differently spelled key arg_iln; the
                // key, not the property name, is what the receiving side gets.
                result.putString("arg_iln", this.argIln)
                return result
            }
    }

    data class ActionBenefitsFragmentToCoupondetail(
        val itemId: Int,
        val EXTRACOUPONIMAGEID: Int,
        val ARGOPENEDFROM: OpenedFrom,
        val deeplink: Int
    ) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_coupondetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("itemId", this.itemId)
                result.putInt("EXTRA_COUPON_IMAGE_ID", this.EXTRACOUPONIMAGEID)
                // The check runs on the class, not on the value, so the branch taken is fixed for
                // OpenedFrom; Parcelable wins if both interfaces apply. Kotlin enums extend
                // java.lang.Enum, which is Serializable, so an enum type without Parcelable takes
                // the second branch.
                if (Parcelable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
                    result.putParcelable("ARG_OPENED_FROM", this.ARGOPENEDFROM as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
                    result.putSerializable("ARG_OPENED_FROM", this.ARGOPENEDFROM as Serializable)
                }
                result.putInt("deeplink", this.deeplink)
                return result
            }
    }

    data class ActionBenefitsFragmentToGiftcertificatedetail(
        val itemId: Int,
        val ARGOPENEDFROM: OpenedFrom,
        val deeplink: Int
    ) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_giftcertificatedetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("itemId", this.itemId)
                // This makes the same Parcelable-then-Serializable choice as the coupon detail
                // action, under the same ARG_OPENED_FROM key.
                if (Parcelable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
                    result.putParcelable("ARG_OPENED_FROM", this.ARGOPENEDFROM as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
                    result.putSerializable("ARG_OPENED_FROM", this.ARGOPENEDFROM as Serializable)
                }
                result.putInt("deeplink", this.deeplink)
                return result
            }
    }

    data class ActionBenefitsFragmentToOfferdetail(
        val offerId: Int,
        val deeplink: Int
    ) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_offerdetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("deeplink", this.deeplink)
                // offerId goes under offer_id, while deeplink keeps its property name; the order
                // of the two puts does not matter, since Bundle keys are independent.
                result.putInt("offer_id", this.offerId)
                return result
            }
    }

    data class ActionBenefitsFragmentToShopSelectScreen(
        val promotionCodeSearch: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_benefitsFragment_to_shopSelectScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // false is written by default, so the Bundle holds the promotionCodeSearch key
                // even when the caller passes nothing.
                result.putBoolean("promotionCodeSearch", this.promotionCodeSearch)
                return result
            }
    }

    data class ShowDcCouponDetailsAction(
        val dcCouponId: String,
        val deeplink: Int
    ) : NavDirections {
        override val actionId = R.id.showDcCouponDetailsAction
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dcCouponId", this.dcCouponId)
                result.putInt("deeplink", this.deeplink)
                return result
            }
    }

    data class ShowDcTermsAction(
        val formUrl: String,
        val trackingView: DcCouponTrackingScreenType,
        val dcCouponId: String
    ) : NavDirections {
        override val actionId = R.id.showDcTermsAction
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("formUrl", this.formUrl)
                // Here a type that is neither Parcelable nor Serializable makes the getter throw
                // UnsupportedOperationException, so the problem surfaces whenever arguments is
                // read.
                if (Parcelable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
                    result.putParcelable("trackingView", this.trackingView as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
                    result.putSerializable("trackingView", this.trackingView as Serializable)
                } else {
                    throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("dcCouponId", this.dcCouponId)
                return result
            }
    }

    /**
     * The factory functions mirror the constructors but return the NavDirections interface and
     * supply defaults. For example, actionBenefitsFragmentToOfferdetail(7) yields offer_id 7 and
     * deeplink R.string.uri_offer_detail.
     */
    companion object {
        fun actionBenefitsFragmentToAuthenticationFragment(popUpToResId: Int =
                R.id.overviewFragment):
                NavDirections = ActionBenefitsFragmentToAuthenticationFragment(popUpToResId)

        fun actionBenefitsFragmentToCatalog(
            argIln: String,
            deeplink: Int = R.string.uri_catalog
        ): NavDirections = ActionBenefitsFragmentToCatalog(argIln, deeplink)

        /**
         * Only itemId and EXTRACOUPONIMAGEID are required; the origin defaults to
         * OpenedFrom.OVERVIEW and the deeplink to the coupon-detail string resource id.
         */
        fun actionBenefitsFragmentToCoupondetail(
            itemId: Int,
            EXTRACOUPONIMAGEID: Int,
            ARGOPENEDFROM: OpenedFrom = OpenedFrom.OVERVIEW,
            deeplink: Int = R.string.uri_coupon_detail
        ): NavDirections = ActionBenefitsFragmentToCoupondetail(itemId, EXTRACOUPONIMAGEID,
                ARGOPENEDFROM, deeplink)

        fun actionBenefitsFragmentToGiftcertificatedetail(
            itemId: Int,
            ARGOPENEDFROM: OpenedFrom = OpenedFrom.OVERVIEW,
            deeplink: Int = R.string.uri_giftcertificate_detail
        ): NavDirections = ActionBenefitsFragmentToGiftcertificatedetail(itemId, ARGOPENEDFROM,
                deeplink)

        fun actionBenefitsFragmentToOfferdetail(
            offerId: Int,
            deeplink: Int = R.string.uri_offer_detail
        ): NavDirections = ActionBenefitsFragmentToOfferdetail(offerId, deeplink)

        fun actionBenefitsFragmentToShopSelectScreen(promotionCodeSearch: Boolean = false):
                NavDirections = ActionBenefitsFragmentToShopSelectScreen(promotionCodeSearch)

        /**
         * Only the coupon id must be given; deeplink falls back to the
         * R.string.uri_dc_coupon_detail resource id.
         */
        fun showDcCouponDetailsAction(dcCouponId: String, deeplink: Int =
                R.string.uri_dc_coupon_detail): NavDirections = ShowDcCouponDetailsAction(dcCouponId,
                deeplink)

        /**
         * None of the arguments has a default, so callers must pass the form URL, the tracking
         * screen type and the coupon id explicitly.
         */
        fun showDcTermsAction(
            formUrl: String,
            trackingView: DcCouponTrackingScreenType,
            dcCouponId: String
        ): NavDirections = ShowDcTermsAction(formUrl, trackingView, dcCouponId)
    }
}
