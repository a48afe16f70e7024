/*
 * Draws a coupon's square artwork as a remote image, auto-sized text or a bundled drawable,
 * picking the branch from the runtime type of the given HeroViewModel. An image URL is held in
 * remembered state. It starts from HeroViewModel.Image's own URL. For a
 * HeroViewModel.ResolvableImage that has no URL yet, a background coroutine fills it once by
 * asking the view model for a URL that fits the box's pixel size. All branches share one modifier,
 * so each variant takes the same clipped 90 by 90 dp box.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.viewmodel.HeroViewModel
import raldetec.digital.app.offers.ui.widgets.GlideImageWithLottiePlaceholder
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun Hero(modifier: Modifier = Modifier, viewModel: HeroViewModel) {
    val width = dp(90.0)
    val height = dp(90.0)
    // Order matters: padding comes first, so clipping and the 90 dp size act on the area inside
    // it, and the whole element measures 12 + 90 + 10 = 112 dp wide and 90 dp high.
    val heroModifier = modifier
        .padding(start = dp(12.0), end = dp(10.0))
        .clip(RoundedCornerShape(dp(6)))
        .size(width, height)

    // Remembered without a key, so the initial value is computed only on the first composition;
    // the only later write is the resolver below.
    var currentImageUrl by remember {
        mutableStateOf(
            if (viewModel is HeroViewModel.Image) {
                viewModel.imageUrl
            } else {
                null
            }
        )
    }

    // Resolve the image URL for the rendered pixel size when it is not known yet
    if (viewModel is HeroViewModel.ResolvableImage && currentImageUrl == null) {
        val density = LocalDensity.current
        // Converts the dp box to device pixels, e.g. 90 dp at density 2.0 gives 180 px, so the
        // resolved URL matches the drawn size.
        val widthPx = density.run { width.roundToPx() }
        val heightPx = density.run { height.roundToPx() }
        // Keyed on Unit, the effect starts once while this call stays in composition, and the null
        // check above keeps it from starting again after a URL arrives.
        LaunchedEffect(Unit) {
            // The lookup runs on the IO dispatcher, and writing the state triggers a recomposition
            // that hands the new URL to the image widget.
            launch(Dispatchers.IO) {
                currentImageUrl = viewModel.resolveImageUrlForSize(widthPx, heightPx)
            }
        }
    }

    when (viewModel) {
        is HeroViewModel.ImageWithPlaceholder -> {
            // This is the only branch that reads currentImageUrl; until the URL is resolved it
            // gets null along with the spinner asset and the placeholder resource.
            GlideImageWithLottiePlaceholder(
                heroModifier,
                imageUrl = currentImageUrl,
                lottieAssetName = stringResource(id = R.string.Spinner_Primary),
                contentDescription = "Coupon Image",
                contentScale = ContentScale.Inside,
                placeholderRes = viewModel.placeholder
            )
        }
        is HeroViewModel.Text -> {
            val style = localTextStyles().h1.copy(
                color = viewModel.color(),
                fontWeight = FontWeight(900),
                lineHeight = sp(40)
            )
            // The text is held to one line with 46 sp as its largest font size, inside the same
            // box as the images.
            raldetec.digital.app.offers.ui.widgets.AutoSizeText(
                text = viewModel.text,
                modifier = heroModifier,
                alignment = Alignment.Center,
                maxLines = 1,
                maxFontSize = sp(46.0),
                style = style
            )
        }
        is HeroViewModel.LocalImage -> {
            // Bundled drawables need no URL, so this branch ignores currentImageUrl;
            // ContentScale.Inside only shrinks a drawable that is too large and never enlarges it.
            Image(
                painter = painterResource(id = viewModel.imageRes),
                contentDescription = "Coupon Image",
                modifier = heroModifier,
                contentScale = ContentScale.Inside
            )
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFFDCDCDC, showBackground = true)
fun HeroPreview() {
    raldetec.digital.theme.Theme(raldetec.digital.theme.ThemeData.Primary()) {
    }
}
