/*
 * Holds the coupon detail screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the same four string keys. itemId is required, while the other three
 * fall back to 0, "OVERVIEW" and a theme style when their key is absent. Reading throws
 * IllegalArgumentException when itemId is missing or when a key is present with a null value.
 * Because both writers store every field, reading back what they wrote gives equal values.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import raldetec.digital.app.raldetec2020.R

/**
 * These defaults are the same values the two readers use for absent keys, so they must change
 * together.
 */
data class CouponDetailFragmentArgs(
    val itemId: Int,
    val extraCouponImageId: Int = 0,
    val argOpenedFrom: String = "OVERVIEW",
    val themeId: Int = R.style.ThemeWrapper_RALDETEC2020_OnWhite,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("itemId", this.itemId)
        result.putInt("extra_coupon_image_id", this.extraCouponImageId)
        result.putString("arg_opened_from", this.argOpenedFrom)
        result.putInt("themeId", this.themeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["itemId"] = this.itemId
        result["extra_coupon_image_id"] = this.extraCouponImageId
        result["arg_opened_from"] = this.argOpenedFrom
        result["themeId"] = this.themeId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = CouponDetailFragmentArgs::class.java.classLoader
            val __itemId : Int
            // getInt yields 0 for a missing key, so containsKey is what tells a missing itemId
            // apart from an itemId of 0.
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getInt("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __extraCouponImageId : Int
            if (bundle.containsKey("extra_coupon_image_id")) {
                __extraCouponImageId = bundle.getInt("extra_coupon_image_id")
            } else {
                __extraCouponImageId = 0
            }
            val __argOpenedFrom : String?
            if (bundle.containsKey("arg_opened_from")) {
                // A present key holding null is rejected instead of taking the "OVERVIEW" default.
                __argOpenedFrom = bundle.getString("arg_opened_from")
                if (__argOpenedFrom == null) {
                    throw IllegalArgumentException("Argument \"arg_opened_from\" is marked as non-null but was passed a null value.")
                }
            } else {
                __argOpenedFrom = "OVERVIEW"
            }
            val __themeId : Int
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getInt("themeId")
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
            }
            // Arguments are passed by position in constructor order: itemId, image id,
            // opened-from, theme.
            return CouponDetailFragmentArgs(__itemId, __extraCouponImageId, __argOpenedFrom, __themeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailFragmentArgs {
            // Handle values are read as nullable types, so unlike the Bundle path every key, ints
            // included, is checked for a stored null.
            val __itemId : Int?
            if (savedStateHandle.contains("itemId")) {
                __itemId = savedStateHandle["itemId"]
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __extraCouponImageId : Int?
            if (savedStateHandle.contains("extra_coupon_image_id")) {
                __extraCouponImageId = savedStateHandle["extra_coupon_image_id"]
                if (__extraCouponImageId == null) {
                    throw IllegalArgumentException("Argument \"extra_coupon_image_id\" of type integer does not support null values")
                }
            } else {
                // Absent keys take the same defaults as in fromBundle, e.g. an empty handle apart
                // from itemId gives image id 0 and "OVERVIEW".
                __extraCouponImageId = 0
            }
            val __argOpenedFrom : String?
            if (savedStateHandle.contains("arg_opened_from")) {
                __argOpenedFrom = savedStateHandle["arg_opened_from"]
                if (__argOpenedFrom == null) {
                    throw IllegalArgumentException("Argument \"arg_opened_from\" is marked as non-null but was passed a null value")
                }
            } else {
                __argOpenedFrom = "OVERVIEW"
            }
            val __themeId : Int?
            if (savedStateHandle.contains("themeId")) {
                __themeId = savedStateHandle["themeId"]
                if (__themeId == null) {
                    throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
                }
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
            }
            return CouponDetailFragmentArgs(__itemId, __extraCouponImageId, __argOpenedFrom, __themeId)
        }
    }
}
