/*
 * Draws a small elevated badge with one line of localized text over a vertical gradient. A Card
 * gives the elevation and the corner shape, a fixed-height Box paints the gradient from two theme
 * colors, and a Text inside shows the string resource in the theme's h5 style.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.app.R
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.localTheme

/**
 * textId must be a valid string resource id, since stringResource resolves it at composition; it
 * defaults to the geofencing badge text.
 */
@Composable
fun NearYouBadge(textId: Int = R.string.Checkout_Geofencing_Badge) {
    val theme = ThemeColors()
    // Only the bottom-end corner is rounded (8dp); the other three corners stay square.
    Card(
        shape = RoundedCornerShape(topEnd = 0.dp, bottomEnd = 8.dp, topStart = 0.dp, bottomStart = 0.dp),
        elevation = 2.dp
    ) {
        // With startY at 0 and endY left at its default, the gradient runs from the top edge to
        // the bottom of the 32dp box.
        val gradientBrush = Brush.verticalGradient(
            colors = listOf(theme.nearYouBadgeStart, theme.nearYouBadgeEnd),
            startY = 0.0f
        )
        // The 32dp height equals the text's 20dp height plus its 6dp top and 6dp bottom padding,
        // so the text fills the box vertically.
        Box(
            modifier = Modifier
                .height(32.dp)
                .background(gradientBrush),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(textId),
                modifier = Modifier
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                    .height(20.dp),
                style  = localTheme.current.textStyles.h5,
            )
        }
    }
}

@Composable
@Preview
fun NearYouTagPreview() {
    // Renders the badge with its default text.
    NearYouBadge()
}
