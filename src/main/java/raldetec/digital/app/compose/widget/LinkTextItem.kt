/*
 * Pairs a substring to look for in LinkText's description with the action its tap runs.
 */
package raldetec.digital.app.compose.widget

data class LinkTextItem(
    val text: String,
    val onClick: () -> Unit
)
