/*
 * Draws the header row of a benefit card: a box 20 high, padded on the start, top and bottom,
 * whose content depends on the model's subtype. An image model shows a drawable resource, a text
 * model shows styled text, and a null model shows nothing. Sizes use the theme's dp() and sp()
 * extensions on Double rather than the Compose unit extensions.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import raldetec.digital.app.benefits.coupons.viewmodel.HeaderViewModel
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

@Composable
fun Header(
    modifier: Modifier = Modifier,
    model: HeaderViewModel? = null,
) {
    Box(
        modifier =
            modifier
                .padding(start = 12.0.dp(), top = 12.0.dp(), bottom = 10.0.dp())
                .height(20.0.dp()),
        contentAlignment = Alignment.TopStart,
    ) {
        when (model) {
            is HeaderViewModel.Image -> {
                // fillMaxHeight makes the logo take the box's fixed height of 20.
                Image(
                    painter = painterResource(id = model.resourceId),
                    contentDescription = "Main logo",
                    modifier = Modifier.fillMaxHeight(),
                )
            }
            is HeaderViewModel.Text -> {
                Text(
                    text = model.text,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    style =
                        localTextStyles().title1
                            .copy(fontSize = 16.sp())
                            .copy(
                                color = model.textColor,
                                fontWeight = FontWeight.SemiBold,
                            ),
                )
            }
            // With a null model the box still takes its padding and height, so the space for the
            // header stays the same.
            null -> {}
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFDCDCDC)
@Composable
fun HeaderPreview() {
    Theme(ThemeData.Primary()) {
        // Passing null previews only the empty, padded header space.
        Header(
            modifier = Modifier,
            model = null,
        )
    }
}
