/*
 * Holds the landing page's two navigation arguments, a promotion code and a theme style resource
 * id. It converts them to and from a Bundle or a SavedStateHandle under the keys "promotion_code"
 * and "themeId". The to-methods always write both keys. The from-methods read each key when it is
 * present, and otherwise fall back to the constructor's defaults: an empty code and the OnWhite
 * theme style.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromotionCodeLandingPageArgs(
    val promotionCode: String? = "",
    val themeId: Int = raldetec.digital.app.raldetec2020.R.style.ThemeWrapper_RALDETEC2020_OnWhite
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("promotion_code", this.promotionCode)
    result.putInt("themeId", this.themeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("promotion_code", this.promotionCode)
    result.set("themeId", this.themeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionCodeLandingPageArgs {
      bundle.setClassLoader(PromotionCodeLandingPageArgs::class.java.classLoader)
      val __promotionCode : String?
      if (bundle.containsKey("promotion_code")) {
        // A key that is present but holds null gives a null code here; only a missing key falls
        // back to "".
        __promotionCode = bundle.getString("promotion_code")
      } else {
        __promotionCode = ""
      }
      val __themeId : Int
      if (bundle.containsKey("themeId")) {
        // getInt never yields null, so a present key always gives a usable Int, even if it was
        // stored with another type.
        __themeId = bundle.getInt("themeId")
      } else {
        __themeId = raldetec.digital.app.raldetec2020.R.style.ThemeWrapper_RALDETEC2020_OnWhite
      }
      return PromotionCodeLandingPageArgs(__promotionCode, __themeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionCodeLandingPageArgs {
      val __promotionCode : String?
      if (savedStateHandle.contains("promotion_code")) {
        // As in fromBundle, a stored null passes through as a null code rather than becoming "".
        __promotionCode = savedStateHandle["promotion_code"]
      } else {
        __promotionCode = ""
      }
      val __themeId : Int?
      if (savedStateHandle.contains("themeId")) {
        __themeId = savedStateHandle["themeId"]
        // Unlike the Bundle path, a themeId key stored with a null value is rejected with an
        // exception instead of falling back to the default style.
        if (__themeId == null) {
          throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
        }
      } else {
        __themeId = raldetec.digital.app.raldetec2020.R.style.ThemeWrapper_RALDETEC2020_OnWhite
      }
      return PromotionCodeLandingPageArgs(__promotionCode, __themeId)
    }
  }
}
