package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.math.max
import kotlin.math.min

/**
 * Graphic instance for rendering barcode position and size within an associated graphic
 * overlay view.
 */
class BarcodeGraphic(
    overlay: GraphicOverlay,
    private val barcode: Barcode?,
    overlayColor: Int,
    overlayStrokeSize: Int,
    private val cornerRadius: Int
) : GraphicOverlay.Graphic(overlay) {

    /**
     * Stroke style draws only the outline, leaving the barcode itself visible.
     */
    private val paint: Paint = Paint().apply {
        color = overlayColor
        style = Paint.Style.STROKE
        strokeWidth = overlayStrokeSize.toFloat()
    }

    /** Draws a rounded rectangle around the barcode on the supplied canvas. */
    override fun draw(canvas: Canvas) {
        // A null barcode is accepted at construction but fails here, when drawn.
        val bc = barcode ?: throw IllegalStateException("Attempting to draw a null barcode.")

        // Draws the bounding box around the BarcodeBlock.
        val rect = RectF(bc.boundingBox)
        // If the image is flipped, the left will be translated to right, and the right to left.
        val x0 = translateX(rect.left)
        val x1 = translateX(rect.right)
        // translateX can swap the sides for a flipped image, so min and max keep left no greater
        // than right.
        rect.left = min(x0, x1)
        rect.right = max(x0, x1)
        rect.top = translateY(rect.top)
        rect.bottom = translateY(rect.bottom)
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }
}
