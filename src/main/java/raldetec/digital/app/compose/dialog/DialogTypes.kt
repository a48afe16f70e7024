package raldetec.digital.app.compose.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * What lies behind a theme dialog: the blurred screen or the dimmed screen.
 */
enum class BackgroundType {
    BLUR,
    DIMM,
}

/**
 * Which edge of the dialog a paper cut decorates.
 */
enum class Orientation {
    TOP,
    BOTTOM,
}

/**
 * A dialog's cancel action: a secondary button over the full width.
 */
@Composable
fun Cancel(text: String, action: () -> Unit) {
    RaldetecButton(
        style = RaldetecButtonStyle.SECONDARY,
        modifier = Modifier.fillMaxWidth(),
        text = text,
        onClick = action,
    )
}

/**
 * A horizontal rule with a word in the middle (e.g. "or") between two choices of a dialog.
 */
@Composable
fun TextDivider(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Divider(modifier = Modifier.weight(1f), color = LocalTheme.current.colors.greyLighter)
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = localTextStyles().footnote1,
        )
        Divider(modifier = Modifier.weight(1f), color = LocalTheme.current.colors.greyLighter)
    }
}
