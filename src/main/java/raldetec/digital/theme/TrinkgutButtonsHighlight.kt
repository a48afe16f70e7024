/*
 * Changes only the primary style of TrinkgutButtons. It keeps every parent setting but uses
 * appBlack text on a white background, both read from LocalTheme during composition.
 */
package raldetec.digital.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import raldetec.digital.theme.styles.ButtonStyle

class TrinkgutButtonsHighlight : TrinkgutButtons() {

    @Composable
    override fun primary(modifier: Modifier): ButtonStyle =
        super.primary(modifier).run {
            copy(
                textColor = LocalTheme.current.colors.appBlack,
                backgroundColor = LocalTheme.current.colors.white,
            )
        }
}
