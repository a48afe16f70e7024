/*
 * Holds the coupon id argument of the coupon details screen and converts it to and from a Bundle
 * or SavedStateHandle under the key "dcCouponId". Both read paths throw IllegalArgumentException
 * for a missing key or a null value, so a built instance always has a non-null id.
 */
package de.raldetec.deutschlandcard.ui.coupon.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DcCouponDetailsFragmentArgs(
    val dcCouponId: String
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one fromBundle checks, or a round trip fails with the
        // missing-argument error.
        result.putString("dcCouponId", this.dcCouponId)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["dcCouponId"] = this.dcCouponId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DcCouponDetailsFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = DcCouponDetailsFragmentArgs::class.java.classLoader
            val __dcCouponId : String?
            if (bundle.containsKey("dcCouponId")) {
                __dcCouponId = bundle.getString("dcCouponId")
                if (__dcCouponId == null) {
                    throw IllegalArgumentException("Argument \"dcCouponId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dcCouponId\" is missing and does not have an android:defaultValue")
            }
            return DcCouponDetailsFragmentArgs(__dcCouponId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DcCouponDetailsFragmentArgs {
            val __dcCouponId : String?
            if (savedStateHandle.contains("dcCouponId")) {
                __dcCouponId = savedStateHandle.get<String?>("dcCouponId")
                if (__dcCouponId == null) {
                    throw IllegalArgumentException("Argument \"dcCouponId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dcCouponId\" is missing and does not have an android:defaultValue")
            }
            return DcCouponDetailsFragmentArgs(__dcCouponId)
        }
    }
}
