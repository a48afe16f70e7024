/*
 * Holds the gift detail screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both formats use the keys "themeId", "itemId" and "arg_opened_from". Reading
 * back throws IllegalArgumentException when itemId is absent or a present key holds null. Absent
 * optional keys get the same defaults as the constructor.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import raldetec.digital.app.raldetec2020.R

/**
 * itemId has no default, while themeId and argOpenedFrom do.
 */
data class GiftDetailFragmentArgs(
    val itemId: Int,
    val themeId: Int = R.style.ThemeWrapper_RALDETEC2020_OnWhite_TransparentStatusBar,
    val argOpenedFrom: String = "OVERVIEW"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The keys written here must match the ones fromBundle reads.
        val result = Bundle()
        result.putInt("themeId", this.themeId)
        result.putInt("itemId", this.itemId)
        result.putString("arg_opened_from", this.argOpenedFrom)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themeId", this.themeId)
        result.set("itemId", this.itemId)
        result.set("arg_opened_from", this.argOpenedFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(GiftDetailFragmentArgs::class.java.classLoader)
            val __themeId : Int
            // An absent themeId falls back to the default style.
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getInt("themeId")
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite_TransparentStatusBar
            }
            // A missing itemId throws, because it has no default value.
            if (!bundle.containsKey("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __itemId = bundle.getInt("itemId")
            val __argOpenedFrom : String
            if (bundle.containsKey("arg_opened_from")) {
                // Only an absent key gets "OVERVIEW"; a key holding null throws. For example, a
                // bundle with only itemId 5 yields (5, default theme, "OVERVIEW").
                __argOpenedFrom = bundle.getString("arg_opened_from") ?:
                        throw IllegalArgumentException("Argument \"arg_opened_from\" is marked as non-null but was passed a null value.")
            } else {
                __argOpenedFrom = "OVERVIEW"
            }
            return GiftDetailFragmentArgs(__itemId, __themeId, __argOpenedFrom)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftDetailFragmentArgs {
            val __themeId : Int?
            if (savedStateHandle.contains("themeId")) {
                // Values come out of the handle as nullable, so a key that is present but null is
                // rejected rather than given the default.
                __themeId = savedStateHandle["themeId"]
                if (__themeId == null) {
                    throw IllegalArgumentException("Argument \"themeId\" of type reference does not support null values")
                }
            } else {
                __themeId = R.style.ThemeWrapper_RALDETEC2020_OnWhite_TransparentStatusBar
            }
            if (!savedStateHandle.contains("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __itemId : Int?
            __itemId = savedStateHandle["itemId"]
            // itemId is checked twice: first that the key exists, then that its value is not null.
            if (__itemId == null) {
                throw IllegalArgumentException("Argument \"itemId\" of type integer does not support null values")
            }
            val __argOpenedFrom : String?
            if (savedStateHandle.contains("arg_opened_from")) {
                __argOpenedFrom = savedStateHandle["arg_opened_from"]
                // As in fromBundle, a stored null throws, while an absent key falls back to
                // "OVERVIEW".
                if (__argOpenedFrom == null) {
                    throw IllegalArgumentException("Argument \"arg_opened_from\" is marked as non-null but was passed a null value")
                }
            } else {
                __argOpenedFrom = "OVERVIEW"
            }
            // The arguments are passed in constructor order (itemId, themeId, argOpenedFrom), not
            // in the order they were read.
            return GiftDetailFragmentArgs(__itemId, __themeId, __argOpenedFrom)
        }
    }
}
