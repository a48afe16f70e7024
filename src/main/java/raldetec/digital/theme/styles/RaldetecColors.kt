package raldetec.digital.theme.styles

import raldetec.digital.theme.ThemeColors

/**
 * The app's colours outside any theme, for the fixed text styles.
 */
val raldetecColors = ThemeColors()
