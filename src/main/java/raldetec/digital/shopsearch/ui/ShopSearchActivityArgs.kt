/*
 * Converts one boolean flag between a data class, a Bundle and a SavedStateHandle, all under the
 * single key "promotionCodeSearch". A key that is absent reads as false on both restore paths.
 * Only the SavedStateHandle path checks for a stored null and rejects it.
 */
package raldetec.digital.shopsearch.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopSearchActivityArgs(
  val promotionCodeSearch: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("promotionCodeSearch", this.promotionCodeSearch)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("promotionCodeSearch", this.promotionCodeSearch)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopSearchActivityArgs {
      bundle.classLoader = ShopSearchActivityArgs::class.java.classLoader
      val __promotionCodeSearch : Boolean
      // An absent key falls back to false, which matches the constructor default. A Bundle built
      // by toBundle therefore always round-trips to an equal instance.
      if (bundle.containsKey("promotionCodeSearch")) {
        __promotionCodeSearch = bundle.getBoolean("promotionCodeSearch")
      } else {
        __promotionCodeSearch = false
      }
      return ShopSearchActivityArgs(__promotionCodeSearch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopSearchActivityArgs {
      val __promotionCodeSearch : Boolean?
      if (savedStateHandle.contains("promotionCodeSearch")) {
        __promotionCodeSearch = savedStateHandle["promotionCodeSearch"]
        // A key that is present but holds null throws instead of defaulting. That keeps "absent"
        // apart from "explicitly null".
        if (__promotionCodeSearch == null) {
          throw IllegalArgumentException("Argument \"promotionCodeSearch\" of type boolean does not support null values")
        }
      } else {
        __promotionCodeSearch = false
      }
      return ShopSearchActivityArgs(__promotionCodeSearch)
    }
  }
}
