/*
 * Shows a remote image through Glide and fades it in once Glide reports either success or failure.
 * If loading lasts more than a second, a Lottie animation is shown over it. rememberLoadListener
 * turns a callback into a Glide listener that sets the shared loadFinished flag. That flag drives
 * the image fade, cancels the pending delay and hides the overlay. In inspection mode only the
 * static drawable is drawn, and Glide and Lottie are never called.
 */
package raldetec.digital.app.offers.ui.widgets

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import raldetec.digital.app.offers.R
import raldetec.digital.theme.common.RaldetecLottieAnimation
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImageWithLottiePlaceholder(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    lottieAssetName: String,
    contentDescription: String,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.TopCenter,
    @DrawableRes placeholderRes: Int = R.drawable.img_erdbeeren,
) {
    val previewMode = LocalInspectionMode.current
    if (previewMode) {
        Image(
            painter = painterResource(id = placeholderRes),
            contentDescription = "",
            modifier = modifier,
            contentScale = contentScale,
        )
    } else {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Both flags are keyed on imageUrl, so a new URL resets them to false and restarts the
            // fade-in and the delay.
            var loadFinished: Boolean by remember(imageUrl) { mutableStateOf(false) }
            var lottieVisible: Boolean by remember(imageUrl) { mutableStateOf(false) }

            // The Lottie placeholder only appears if the image is still loading after one second.
            LaunchedEffect(imageUrl, loadFinished) {
                // When loadFinished turns true, the running effect is cancelled mid-delay and this
                // block is skipped, so lottieVisible may stay stale; the overlay's alpha also
                // checks loadFinished for that reason.
                if (!loadFinished) {
                    // Reset before waiting so that a restarted effect does not show the overlay at
                    // once.
                    lottieVisible = false
                    delay(1.seconds)
                    lottieVisible = true
                }
            }

            val listener by rememberLoadListener {
                loadFinished = true
            }

            // Animates from 0 to 1 once loading ends; a failed load also counts as finished, so
            // the failure placeholder fades in too.
            val imageAlpha by animateFloatAsState(
                targetValue = if (loadFinished) 1f else 0f,
                label = "Image alpha",
            )

            // Until loadFinished is true the image is drawn at alpha 0, so the loading placeholder
            // is not visible during the wait.
            GlideImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = Modifier
                    .alpha(imageAlpha)
                    .align(alignment)
                    .fillMaxSize(),
                contentScale = contentScale,
                loading = placeholder(placeholderRes),
                failure = placeholder(placeholderRes),
                requestBuilderTransform = { it.addListener(listener) }
            )

            // Drawn after the image in the Box, so it sits on top; hiding it with alpha keeps it
            // composed rather than removing it.
            RaldetecLottieAnimation(
                lottieAssetName,
                modifier = Modifier
                    .alpha(if (lottieVisible && !loadFinished) 1f else 0f)
                    .fillMaxSize(),
            )
        }
    }
}

@Composable
fun rememberLoadListener(onLoad: () -> Unit): State<RequestListener<Drawable>> {
    // Each recomposition swaps in a new listener holding the latest onLoad, while callers keep
    // reading one stable State.
    return rememberUpdatedState(
        newValue = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // A failed load ends the wait just like success; returning false lets Glide
                // continue its own handling, such as showing the failure drawable.
                onLoad()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoad()
                return false
            }
        },
    )
}

/**
 * Inspection mode short-circuits to the placeholder drawable, so the URL and the empty asset name
 * are never used here.
 */
@Preview(heightDp = 126, widthDp = 126)
@Composable
fun GlideImageWithLottiePlaceholderPreview() {
    GlideImageWithLottiePlaceholder(
        imageUrl = "https://www-test.shop.example/static/media/offers/KW23/NT_KW23_3.png",
        lottieAssetName = "",
        contentDescription = "",
    )
}
