/*
 * Contract for reading and recording which tooltips have already been seen.
 */
package de.raldetec.data.preferences.tooltip

interface SharedTooltipPreferencesDataSource {
    val seenTooltips: List<TooltipKey>
    fun addSeenTooltip(tooltipKey: TooltipKey)
}
