/*
 * Holds the theme argument of the pending screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "themeId". When the key is absent, it falls back to the OnWhite
 * theme style.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import raldetec.digital.app.raldetec2020.R

data class PendingRegistrationFragmentArgs(val themeId: Int = R.style.ThemeWrapper_RALDETEC2020_OnWhite) : NavArgs {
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
		fun fromBundle(bundle: Bundle): PendingRegistrationFragmentArgs {
			// Sets the class loader before reading, so the bundle can unparcel its contents.
			bundle.setClassLoader(PendingRegistrationFragmentArgs::class.java.classLoader)
			val __themeId : Int
			if (bundle.containsKey("themeId")) {
				__themeId = bundle.getInt("themeId")
			} else {
				__themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
			}
			return PendingRegistrationFragmentArgs(__themeId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PendingRegistrationFragmentArgs {
			val __themeId : Int?
			if (savedStateHandle.contains("themeId")) {
				__themeId = savedStateHandle["themeId"]
				// A key that is present with a null value is rejected rather than defaulted, and
				// only a missing key gets the default theme.
				if (__themeId == null) {
					throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
				}
			} else {
				__themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite
			}
			return PendingRegistrationFragmentArgs(__themeId)
		}
	}
}
