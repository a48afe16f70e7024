/*
 * Pins the activity's font scale: system scales of 1.15 or more become 1.15, and all smaller ones,
 * 1.1 included, become 1.0.
 */
package de.raldetec.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

fun Activity.restrictTextScale(base: Context) {
    val DEFAULT_TEXT_SCALE = 1.0f
    val MAX_ACCESSIBILITY_SCALE = 1.15f
    val fontScale = if ((base.resources?.configuration?.fontScale ?: DEFAULT_TEXT_SCALE) >= MAX_ACCESSIBILITY_SCALE) MAX_ACCESSIBILITY_SCALE else DEFAULT_TEXT_SCALE
    val configuration = Configuration(base.resources?.configuration)
    configuration.fontScale = fontScale
    // Android accepts this only once, before the activity's resources are first used.
    applyOverrideConfiguration(configuration)
}
