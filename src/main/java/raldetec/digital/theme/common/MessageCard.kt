/*
 * Shows a message in a rounded, raised card whose background and text colours come from the theme
 * currently in force, with an optional icon placed before the text.
 */
package raldetec.digital.theme.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * A small toast-like card with a message and an optional leading icon, drawn in the theme's
 * message card colours. The caller places it (and removes it again).
 */
@Composable
fun MessageCard(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
) {
    // Corners of 8dp and an elevation of 4dp; the background is the theme's messageCardBackground.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = localColors().messageCardBackground,
        elevation = 4.dp,
    ) {
        // spacedBy puts 8dp only between children. Without an icon, the text starts directly at
        // the 16dp padding.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With icon null, only the text is laid out.
            if (icon != null) {
                // Unspecified tint keeps the drawable's own colours. The null description marks
                // the icon as decorative, so the text alone is read out.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(24.dp),
                )
            }
            // The colour comes from messageCardText, so it follows the same theme as the card
            // background.
            Text(
                text = text,
                color = localColors().messageCardText,
                style = localTextStyles().caption1,
            )
        }
    }
}
