/*
 * Draws the stored camera bitmap onto the overlay canvas through the overlay's transformation
 * matrix, without a Paint.
 */
package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import android.graphics.Bitmap
import android.graphics.Canvas

/** Draws the camera image in preview.  */
class CameraImageGraphic constructor(overlay: GraphicOverlay, private val bitmap: Bitmap) : GraphicOverlay.Graphic(overlay) {
    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, getTransformationMatrix(), null)
    }

}
