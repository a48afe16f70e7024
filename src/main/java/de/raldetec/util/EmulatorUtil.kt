/*
 * Guesses whether the app runs on an Android emulator: true when the product name contains sdk, or
 * when the hardware is goldfish or ranchu.
 */
package de.raldetec.util

import android.os.Build

import kotlin.text.Regex

class EmulatorUtil {

    companion object {
        fun isAndroidEmulator(): Boolean {
            return (
                    ((Build.PRODUCT != null && Build.PRODUCT.matches(Regex(".*_?sdk_?.*")))
                            || (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu")))
        }
    }
}
