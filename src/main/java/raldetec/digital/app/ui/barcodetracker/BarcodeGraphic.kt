/*
 * Draws the outline of a detected barcode on a GraphicOverlay. updateItem stores the newest
 * barcode and requests a redraw, and draw then maps its bounding box through the overlay's
 * translate functions and strokes it. Nothing is drawn until a barcode has been stored.
 */
package raldetec.digital.app.ui.barcodetracker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.vision.barcode.Barcode

/**
 * Draws a frame in [color] around the last barcode handed to [updateItem].
 */
class BarcodeGraphic(overlay: GraphicOverlay, color: Int) : GraphicOverlay.Graphic(overlay) {

    private val rectPaint = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }

    /**
     * Volatile because the tracker calls updateItem from the detector's thread while draw runs on
     * the UI thread; postInvalidate may be called off the UI thread.
     */
    @Volatile
    var barcode: Barcode? = null
        private set

    fun updateItem(barcode: Barcode) {
        this.barcode = barcode
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        val box = barcode?.boundingBox ?: return
        val rect = RectF(
            translateX(box.left.toFloat()),
            translateY(box.top.toFloat()),
            translateX(box.right.toFloat()),
            translateY(box.bottom.toFloat())
        )
        canvas.drawRect(rect, rectPaint)
    }

    companion object {
        private const val STROKE_WIDTH = 4.0f
    }
}
