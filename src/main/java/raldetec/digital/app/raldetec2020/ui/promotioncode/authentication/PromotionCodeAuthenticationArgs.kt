/*
 * Carries the single theme style id for the promotion code authentication screen between
 * navigation Bundles and SavedStateHandles, converting both ways. Reading from either source falls
 * back to the OnWhite theme style when the key is absent.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import raldetec.digital.app.raldetec2020.R

data class PromotionCodeAuthenticationArgs(
    val themeId: Int = R.style.ThemeWrapper_RALDETEC2020_OnWhite
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("themeId", this.themeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themeId", this.themeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionCodeAuthenticationArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PromotionCodeAuthenticationArgs::class.java.classLoader
            val themeId: Int
            // An absent key yields the default style instead of getInt's 0, so an empty Bundle
            // still gives a usable theme id.
            if (bundle.containsKey("themeId")) {
                themeId = bundle.getInt("themeId")
            } else {
                themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
            }

            return PromotionCodeAuthenticationArgs(themeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionCodeAuthenticationArgs {
            val themeId: Int
            if (savedStateHandle.contains("themeId")) {
                // A key that is present but holds null throws IllegalArgumentException; only a
                // missing key falls back to the default.
                themeId = savedStateHandle.get<Int>("themeId") ?: throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
            } else {
                themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
            }

            return PromotionCodeAuthenticationArgs(themeId)
        }
    }
}
