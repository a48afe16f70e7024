/*
 * Builds the navigation actions this screen triggers. Each action pairs a nav-graph action id with
 * an arguments Bundle that is rebuilt on every read. The outer class has a private constructor, so
 * the companion functions are the entry points, and they return the plain NavDirections type. The
 * argument keys must match the names the destination screens read.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.deutschlandcard.R
import java.io.Serializable

class DcCouponOverviewFragmentDirections private constructor() {
    data class ShowDcCouponDetailsAction(val dcCouponId: String) : NavDirections {
        override val actionId: Int get() = R.id.showDcCouponDetailsAction

        override val arguments: Bundle get() = Bundle().apply {
            putString("dcCouponId", this@ShowDcCouponDetailsAction.dcCouponId)
        }
    }

    data class ShowDcTermsAction(
        val formUrl: String,
        val trackingView: DcCouponTrackingScreenType,
        val dcCouponId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.showDcTermsAction

        override val arguments: Bundle get() = Bundle().apply {
            putString("formUrl", this@ShowDcTermsAction.formUrl)
            // trackingView is stored as a Parcelable if its type implements that interface, and as
            // a Serializable otherwise. A Kotlin enum would take the Serializable branch. A type
            // that is neither throws when arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
                putParcelable("trackingView", this@ShowDcTermsAction.trackingView as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
                putSerializable("trackingView", this@ShowDcTermsAction.trackingView as Serializable)
            } else{
                throw UnsupportedOperationException("${DcCouponTrackingScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("dcCouponId", this@ShowDcTermsAction.dcCouponId)
        }
    }

    companion object {
        fun showDcCouponDetailsAction(dcCouponId: String): NavDirections =
                ShowDcCouponDetailsAction(dcCouponId)

        fun showDcTermsAction(
            formUrl: String,
            trackingView: DcCouponTrackingScreenType,
            dcCouponId: String
        ): NavDirections = ShowDcTermsAction(formUrl, trackingView, dcCouponId)
    }
}
