/*
 * Compile-time constants shared for the top bar's height and animation duration.
 */
package de.raldetec.deutschlandcard.ui.common

object DCTopBarConstant {
    const val APP_BAR_HEIGHT = 56
    const val ANIMATION_DURATION_TOP_BAR = 700
}
