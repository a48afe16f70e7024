/*
 * Carries the benefits fragment's single destination argument and converts it to and from a Bundle
 * or SavedStateHandle under the key "destination". A missing key falls back to "offers".
 */
package raldetec.digital.app.raldetec2020.ui.benefits

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BenefitsFragmentArgs(
    val destination: String = "offers"
) : NavArgs {
    /**
     * Always writes the key, so reading back with fromBundle returns the same value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("destination", this.destination)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitsFragmentArgs {
            // The class loader is set before reading so that bundle contents resolve with this
            // class's loader.
            bundle.classLoader = BenefitsFragmentArgs::class.java.classLoader
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __destination = "offers"
            }
            return BenefitsFragmentArgs(__destination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BenefitsFragmentArgs {
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle.get<String?>("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                __destination = "offers"
            }
            return BenefitsFragmentArgs(__destination)
        }
    }
}
