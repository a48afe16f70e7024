/*
 * Bundles what a button needs in one value: text style and color, background color, an optional
 * elevation, a modifier, and content padding that defaults to Material's
 * ButtonDefaults.ContentPadding.
 */
package raldetec.digital.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * As a data class, a variant can be derived with copy, for example changing only backgroundColor.
 */
data class ButtonStyle (
    val textStyle: TextStyle,
    val textColor : Color,
    val backgroundColor: Color,
    val elevation: ButtonElevation?,
    val modifier: Modifier,
    val contentPaddingValues: PaddingValues = ButtonDefaults.ContentPadding,
)
