/*
 * Tags for UI tests; OPENING_CELL is a format pattern taking one integer.
 */
package de.raldetec.app.ui.shops.detail.openinghours

internal object ShopDetailOpeningHoursTestTags {
    internal const val OPENING_TIMES = "OpeningTimes"
    internal const val OPENING_CELL = "OpeningCell%d"
}
