/*
 * Overrides only the secondaryTiny style from DefaultButtonStyles. It starts from the parent's
 * style and swaps in the caption1 text style, a minimum width of 64dp, a fixed height of 32dp and
 * content padding of 12dp horizontally and 6dp vertically.
 */
package raldetec.digital.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.styles.ButtonStyle
import raldetec.digital.theme.styles.DefaultButtonStyles

open class TrinkgutButtons : DefaultButtonStyles() {

    @Composable
    override fun secondaryTiny(modifier: Modifier): ButtonStyle =
        super.secondaryTiny(modifier).run {
            // The caller's modifier comes first and the parent style's modifier is appended with
            // then, so the caller's modifier wraps the size settings made here.
            copy(
                textStyle = LocalTheme.current.textStyles.caption1,
                modifier = modifier
                    .defaultMinSize(minWidth = 64.dp)
                    .height(32.dp)
                    .then(this.modifier),
                contentPaddingValues = PaddingValues(
                    12.0.dp,
                    6.dp,
                )
            )
        }
}
