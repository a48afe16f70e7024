/*
 * Holds a tab's label text and whether that tab shows a badge.
 */
package raldetec.digital.app.benefits

data class TabTitle(val text: String, val hasBadge: Boolean)
