/*
 * Holds a link's display text paired with the action run when tapped.
 */
package raldetec.digital.widget

data class LinkTextItem(val text: String, val onClick: () -> Unit)
