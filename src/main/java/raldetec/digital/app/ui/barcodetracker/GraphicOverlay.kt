package raldetec.digital.app.ui.barcodetracker

import android.content.Context
import android.graphics.Canvas
import android.hardware.Camera
import android.util.AttributeSet
import android.view.View

/**
 * A transparent view over the camera preview that draws the graphics of the detected items. The
 * graphics work in preview coordinates; [Graphic.scaleX]/[Graphic.translateX] map them to this
 * view (mirrored for the front camera).
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val lock = Any()
    private val graphics = LinkedHashSet<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK

    /** One drawable item of the overlay. */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        fun scaleX(horizontal: Float): Float = horizontal * overlay.widthScale

        fun scaleY(vertical: Float): Float = vertical * overlay.heightScale

        fun translateX(x: Float): Float =
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) overlay.width - scaleX(x) else scaleX(x)

        fun translateY(y: Float): Float = scaleY(y)

        fun postInvalidate() = overlay.postInvalidate()
    }

    private val widthScale: Float
        get() = if (previewWidth > 0) width.toFloat() / previewWidth else 1f

    private val heightScale: Float
        get() = if (previewHeight > 0) height.toFloat() / previewHeight else 1f

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    /** The size of the camera frames and the camera in use, for the coordinate mapping. */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int, facing: Int) {
        synchronized(lock) {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
            this.facing = facing
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val snapshot = synchronized(lock) { graphics.toList() }
        snapshot.forEach { it.draw(canvas) }
    }
}
