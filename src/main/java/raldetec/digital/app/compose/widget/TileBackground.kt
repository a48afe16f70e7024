/*
 * Draws an image resource as a pattern repeated across all available space, shifted down by a
 * caller-given offset plus 24dp. The composable loads the bitmap and passes it to a private
 * DrawScope extension, which fills the whole canvas with a repeating image shader through the
 * platform canvas. On API levels below P nothing is drawn at all.
 */
package raldetec.digital.app.compose.widget

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import raldetec.digital.app.compose.R

@Composable
fun TileBackground(baseOffset: Float, @DrawableRes imageRes: Int = R.drawable.bg_view_holder_background) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val bitmap: ImageBitmap = ImageBitmap.imageResource(id = imageRes)

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // shift the pattern down by the base offset plus 24dp
                    IntOffset(0, baseOffset.toInt() + 24.dp.toPx().toInt())
                }
        ) {
            drawTiledBitmap(bitmap)
        }
    }
}

private fun DrawScope.drawTiledBitmap(pattern: ImageBitmap) {
    // The framework Paint is used because drawPaint on the native canvas covers the entire clip
    // area with the shader, so the bitmap repeats on both axes without computing tile positions.
    val paint = Paint().asFrameworkPaint()
    paint.isAntiAlias = true
    paint.shader = ImageShader(pattern, TileMode.Repeated, TileMode.Repeated)
    drawContext.canvas.nativeCanvas.drawPaint(paint)

    // Clears the shader and anti-alias flag set above once the fill is done.
    paint.reset()
}
