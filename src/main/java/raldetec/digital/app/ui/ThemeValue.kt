/*
 * Query parameter name and resource type for resolving themes from intent data.
 */
package raldetec.digital.app.ui

object ThemeValue {

    const val EXTRA_THEME_ID = "themeId"
    const val QUERY_STYLE = "style"
}
