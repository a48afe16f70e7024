/*
 * Holds the three navigation arguments for the authentication screen and converts them to and from
 * a Bundle and a SavedStateHandle. Both paths use the same string keys and the same defaults, so
 * toBundle and fromBundle undo each other, as do toSavedStateHandle and fromSavedStateHandle. A
 * missing key takes the constructor default, so an empty Bundle gives the same object as
 * AuthenticationFragmentArgs(). A key that is present but holds null is rejected with
 * IllegalArgumentException instead of falling back.
 */
package raldetec.digital.app.raldetec2020.ui.authentication

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import raldetec.digital.app.raldetec2020.R

/**
 * The defaults here must match the fallbacks in fromBundle and fromSavedStateHandle, or a round
 * trip with missing keys will not reproduce the no-argument instance.
 */
data class AuthenticationFragmentArgs(
    val themeId: Int = R.style.ThemeWrapper_RALDETEC2020_OnBlack,
    val popUpToResId: Int = R.id.overviewFragment,
    val calledFromPage: String = "unknown"
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The keys written here are the exact strings the companion readers look up, so a renamed
        // property needs no change but a renamed key must change both sides.
        val result = Bundle()
        result.putInt("themeId", this.themeId)
        result.putInt("popUpToResId", this.popUpToResId)
        result.putString("calledFromPage", this.calledFromPage)
        return result
    }

    @Suppress("CyclomaticComplexMethod", "CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["themeId"] = this.themeId
        result["popUpToResId"] = this.popUpToResId
        result["calledFromPage"] = this.calledFromPage
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromBundle(bundle: Bundle): AuthenticationFragmentArgs {
            // The class loader is set before any read so that the Bundle unparcels its contents
            // with the loader that owns this class.
            bundle.classLoader = AuthenticationFragmentArgs::class.java.classLoader
            val __themeId : Int
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getInt("themeId")
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnBlack
            }
            val __popUpToResId : Int
            if (bundle.containsKey("popUpToResId")) {
                __popUpToResId = bundle.getInt("popUpToResId")
            } else {
                __popUpToResId = R.id.overviewFragment
            }
            val __calledFromPage : String
            if (bundle.containsKey("calledFromPage")) {
                // Only an absent key falls back to "unknown". A key stored with a null String
                // throws, because calledFromPage is non-null.
                __calledFromPage = bundle.getString("calledFromPage") ?:
                        throw IllegalArgumentException("Argument \"calledFromPage\" is marked as non-null but was passed a null value.")
            } else {
                __calledFromPage = "unknown"
            }
            return AuthenticationFragmentArgs(__themeId, __popUpToResId, __calledFromPage)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthenticationFragmentArgs {
            // The value is declared nullable because the handle's indexed get returns a nullable
            // value. The null check below then lets it pass as a non-null Int to the constructor.
            val __themeId : Int?
            if (savedStateHandle.contains("themeId")) {
                __themeId = savedStateHandle["themeId"]
                // A key present with null is an error, while a missing key gets the default. For
                // example, a handle holding themeId = null throws, but an empty handle yields
                // R.style.ThemeWrapper_RALDETEC2020_OnBlack.
                if (__themeId == null) {
                    throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
                }
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnBlack
            }
            val __popUpToResId : Int?
            if (savedStateHandle.contains("popUpToResId")) {
                __popUpToResId = savedStateHandle["popUpToResId"]
                if (__popUpToResId == null) {
                    throw IllegalArgumentException("Argument \"popUpToResId\" of type reference does not support null values")
                }
            } else {
                __popUpToResId = R.id.overviewFragment
            }
            val __calledFromPage : String?
            if (savedStateHandle.contains("calledFromPage")) {
                __calledFromPage = savedStateHandle["calledFromPage"]
                if (__calledFromPage == null) {
                    throw IllegalArgumentException("Argument \"calledFromPage\" is marked as non-null but was passed a null value")
                }
            } else {
                __calledFromPage = "unknown"
            }
            // Each value has been checked for null or given a default by this point, so all three
            // smart-cast to non-null types.
            return AuthenticationFragmentArgs(__themeId, __popUpToResId, __calledFromPage)
        }
    }
}
