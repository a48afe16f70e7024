/*
 * Defines the contract a theme implements to supply its named text styles: a heading scale from h0
 * to h6, three titles, two body styles, two captions, three footnotes and two payback styles.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.text.TextStyle

interface AppTextStyles {

    val h0: TextStyle

    val h1: TextStyle

    val h2: TextStyle

    val h3: TextStyle

    val h4: TextStyle

    val h5: TextStyle

    val h6: TextStyle

    val title1: TextStyle

    val title2: TextStyle

    val title3: TextStyle

    val body1: TextStyle

    val body2: TextStyle

    val caption1: TextStyle

    val caption2: TextStyle

    val footnote1: TextStyle

    val footnote2: TextStyle

    val footnote3: TextStyle

    val paybackLight: TextStyle

    val paybackHeading: TextStyle
}
