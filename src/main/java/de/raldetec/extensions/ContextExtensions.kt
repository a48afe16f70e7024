/*
 * Reads the platform name from the current_platform string resource.
 */
package de.raldetec.extensions

import android.content.Context
import de.raldetec.core.R

fun Context.getCurrentPlatform(): String {
    return getString(R.string.current_platform)
}
