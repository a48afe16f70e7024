/*
 * Renders one tappable list row with an icon and a label side by side, closed by a thin divider.
 * The row inside the column takes the taps, and the divider sits outside that clickable area.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * One tappable line of the Payback points screen: icon and text, with a divider below.
 */
@Composable
fun PaybackPointsSingleLineEntry(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Because clickable comes before padding, the 16dp vertical padding lies inside the tap
        // target and the ripple covers it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description the icon is decorative, and the text next to it
            // carries the meaning for accessibility services.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // The 16dp start padding is the only gap between the 24dp icon and the label.
            Text(
                text = text,
                style = localTextStyles().title1,
                color = localColors().paybackBlue,
                modifier = Modifier.padding(start = 16.dp),
            )
        }
        // The divider belongs to the column, not the clickable row, so taps on it do nothing.
        Divider(color = localColors().greyWhite)
    }
}
