/*
 * Renders text as an Aztec code image at a given dp size. The dp size is converted to pixels,
 * BarcodeUtil draws the code at that size, and the result is tinted with a colour.
 */
package raldetec.digital.app.compose.widget

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.raldetec.util.BarcodeUtil

/**
 * Create and display an aztec code
 *
 * @param content content to place inside the code
 * @param size code size
 * @param color code color (default is black)
 */
@Composable
fun AztecCode(
    modifier: Modifier = Modifier,
    content: String,
    size: Dp,
    color: Color = Color.Black
) {
    // For 100.dp at density 2.75, 275.0 is truncated by toInt to a 275 px square bitmap.
    val image = LocalDensity.current.density
        .let { density -> (size.value * density).toInt() }
        .let { pSize -> Bitmap.createScaledBitmap(BarcodeUtil.createAztecCodeBitmap(content, pSize, pSize), pSize, pSize, false) }
        .asImageBitmap()
    // Lighten keeps the brighter of pixel and tint per channel. Dark modules therefore take the
    // tint colour and white stays white, so black leaves the code unchanged.
    Image(
        bitmap = image,
        contentDescription = "Aztec Code",
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(color, BlendMode.Lighten)
    )
}

/**
 * Preview of a 100 dp black code with fixed sample content.
 */
@Preview
@Composable
fun AztecCodePreview() {
    AztecCode(
        content = "N2MzY2VkYjFlMjI5Yjc4Nzg0ODY1NjhhMzU5MjkzNDkyMWEzMzYzNWNiZDExNWVmMjU3YzFmZmViNTE3NzI2Mg==",
        size = 100.dp,
        color = Color.Black
    )
}
