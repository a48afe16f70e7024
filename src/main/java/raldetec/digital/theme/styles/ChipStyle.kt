/*
 * Holds the visual settings for a chip-like button as one immutable value that composables can
 * pass around.
 */
package raldetec.digital.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Elevation may be null, and content padding falls back to Material's default button padding when
 * the caller omits it.
 */
data class ChipStyle(
    val textStyle: TextStyle,
    val textColor: Color,
    val backgroundColor: Color,
    val elevation: ButtonElevation?,
    val modifier: Modifier,
    val contentPaddingValues: PaddingValues = ButtonDefaults.ContentPadding
)
