/*
 * Carries the single migration flag given to the splash screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "migration". Both readers return false when the key
 * is missing.
 */
package raldetec.digital.app.raldetec2020.ui.splash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SplashFragmentArgs(
    val migration: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("migration", this.migration)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("migration", this.migration)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // app's classes.
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val migration : Boolean
            if (bundle.containsKey("migration")) {
                migration = bundle.getBoolean("migration")
            } else {
                migration = false
            }
            return SplashFragmentArgs(migration)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
            val migration : Boolean?
            if (savedStateHandle.contains("migration")) {
                migration = savedStateHandle["migration"]
                if (migration == null) {
                    // A Bundle cannot hold a null primitive boolean, but a SavedStateHandle can
                    // store null under the key, so only this reader rejects it.
                    throw IllegalArgumentException("Argument \"migration\" of type boolean does not support null values")
                }
            } else {
                migration = false
            }
            return SplashFragmentArgs(migration)
        }
    }
}
