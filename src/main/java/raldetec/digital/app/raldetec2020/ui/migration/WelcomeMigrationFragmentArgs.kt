/*
 * Holds the six string arguments of the welcome migration screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same six keys. cardTitle, cardMessage and buttonText are
 * required. title, destination and type fall back to "", "OVERVIEW" and "PUSH_NOTIFICATION_CENTER"
 * when their key is absent. Both parsers first check that the key is present and then that its
 * value is non-null, and throw IllegalArgumentException otherwise. A value written by toBundle and
 * read back by fromBundle gives an equal data-class instance.
 */
package raldetec.digital.app.raldetec2020.ui.migration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Required parameters come first and defaulted ones last, so callers may omit only title,
 * destination and type; the parsers below pass all six positionally in this order.
 */
data class WelcomeMigrationFragmentArgs(
    val cardTitle: String,
    val cardMessage: String,
    val buttonText: String,
    val title: String = "",
    val destination: String = "OVERVIEW",
    val type: String = "PUSH_NOTIFICATION_CENTER"
) : NavArgs {
    /**
     * Every key is written, defaults included, so fromBundle finds all six keys and never falls
     * back to a default for a bundle built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("cardTitle", this.cardTitle)
        result.putString("cardMessage", this.cardMessage)
        result.putString("buttonText", this.buttonText)
        result.putString("destination", this.destination)
        result.putString("type", this.type)
        return result
    }

    /**
     * Uses exactly the keys of toBundle, so fromSavedStateHandle reads back the same six values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("cardTitle", this.cardTitle)
        result.set("cardMessage", this.cardMessage)
        result.set("buttonText", this.buttonText)
        result.set("destination", this.destination)
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeMigrationFragmentArgs {
            // Sets the loader the bundle uses when it unpacks its stored values, before any key is
            // looked up.
            bundle.setClassLoader(WelcomeMigrationFragmentArgs::class.java.classLoader)
            val __title : String
            // An absent key yields the default "", but a key that is present and mapped to null is
            // rejected rather than defaulted.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            // Required keys have no default, so a missing key fails here before any value is read.
            if (!bundle.containsKey("cardTitle")) {
                throw IllegalArgumentException("Required argument \"cardTitle\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also returns null when the stored value is not a String, so a key
            // holding an Int ends in this null-value exception.
            val __cardTitle = bundle.getString("cardTitle") ?: throw
                    IllegalArgumentException("Argument \"cardTitle\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("cardMessage")) {
                throw IllegalArgumentException("Required argument \"cardMessage\" is missing and does not have an android:defaultValue")
            }
            val __cardMessage = bundle.getString("cardMessage") ?: throw
                    IllegalArgumentException("Argument \"cardMessage\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("buttonText")) {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText = bundle.getString("buttonText") ?: throw
                    IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
            val __destination : String
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination") ?: throw
                        IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
            } else {
                // Same default as the constructor parameter, so an absent key and an omitted
                // argument give the same value.
                __destination = "OVERVIEW"
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw
                        IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = "PUSH_NOTIFICATION_CENTER"
            }
            // Arguments are positional: title moves from first read to fourth argument to match
            // the constructor order.
            return WelcomeMigrationFragmentArgs(__cardTitle, __cardMessage, __buttonText, __title,
                    __destination, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeMigrationFragmentArgs {
            // Mirrors fromBundle with the same keys, defaults and failure order; each nullable
            // local is smart-cast to String after its null check.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            // Presence is checked separately from nullness because a missing key and a key stored
            // as null end in different exceptions.
            if (!savedStateHandle.contains("cardTitle")) {
                throw IllegalArgumentException("Required argument \"cardTitle\" is missing and does not have an android:defaultValue")
            }
            val __cardTitle : String?
            __cardTitle = savedStateHandle["cardTitle"]
            if (__cardTitle == null) {
                throw IllegalArgumentException("Argument \"cardTitle\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("cardMessage")) {
                throw IllegalArgumentException("Required argument \"cardMessage\" is missing and does not have an android:defaultValue")
            }
            val __cardMessage : String?
            __cardMessage = savedStateHandle["cardMessage"]
            if (__cardMessage == null) {
                throw IllegalArgumentException("Argument \"cardMessage\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("buttonText")) {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            __buttonText = savedStateHandle["buttonText"]
            if (__buttonText == null) {
                throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                // Matches the constructor default and the fromBundle fallback.
                __destination = "OVERVIEW"
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = "PUSH_NOTIFICATION_CENTER"
            }
            // Same positional order as fromBundle, with title passed fourth.
            return WelcomeMigrationFragmentArgs(__cardTitle, __cardMessage, __buttonText, __title,
                    __destination, __type)
        }
    }
}
