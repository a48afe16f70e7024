/*
 * Maps a text flag to a SelfscanningUserStatus: true and false in any letter case give ENABLED and
 * DISABLED, and every other string gives DEFAULT.
 */
package de.raldetec.util

import de.raldetec.data.preferences.SelfscanningUserStatus

import java.util.Locale

import kotlin.jvm.JvmStatic

class MetadataUtil {

    companion object {

        @JvmStatic
        fun parseSelfscanningUserStatus(value: String) =
            when (value.lowercase(Locale.GERMANY)) {
                "true" -> SelfscanningUserStatus.ENABLED
                "false" -> SelfscanningUserStatus.DISABLED
                else -> SelfscanningUserStatus.DEFAULT
            }
    }
}
