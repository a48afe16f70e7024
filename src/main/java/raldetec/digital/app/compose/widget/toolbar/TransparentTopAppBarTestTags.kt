/*
 * Holds the tag string that UI tests use to find the top bar's navigation button.
 */
package raldetec.digital.app.compose.widget.toolbar

object TransparentTopAppBarTestTags {
    const val CLOSE_BUTTON = "Close"
}
