/*
 * Draws the "your status" badge label as padded Text, using h5 style and the loyalty
 * current-status color.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.loyalty.R
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

internal object LoyaltyStatusCardContent {
    @Composable
    fun content() {
        // The style and color come from composition locals, so the label follows whatever theme
        // encloses it.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            text = stringResource(R.string.LoyaltyStatusDetails_StatusCard_Badge_YourStatus),
            style = localTextStyles().h5,
            color = localColors().loyaltyCurrentStatusTextColor
        )
    }
}
