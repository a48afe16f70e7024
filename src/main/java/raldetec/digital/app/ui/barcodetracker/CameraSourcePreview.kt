/*
 * Hosts a SurfaceView and starts the CameraSource on it once two things are present: a start
 * request and a created surface. start, surfaceCreated and onLayout all call startIfReady. That
 * method opens the camera, tells the overlay the frame size and facing, and then clears the
 * request.
 */
package raldetec.digital.app.ui.barcodetracker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Shows the camera preview of a [CameraSource] on a surface filling this view; the camera starts
 * once the surface exists and the overlay learns the frame size.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var startRequested = false
    private var surfaceAvailable = false
    /**
     * Set by start and cleared only by release; stop keeps the reference.
     */
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Losing the surface only clears the flag; the camera keeps running until stop is
                // called.
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource, overlay: GraphicOverlay?) {
        this.overlay = overlay
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        // Nothing happens before start has supplied a source, so a surface or layout pass that
        // arrives first just waits for start.
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            overlay?.let { overlay ->
                // The preview is shown upright, so width and height swap in portrait.
                val portrait = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
                // For example, a 960x720 preview in portrait is reported to the overlay as 720
                // wide and 960 high.
                val width = if (portrait) source.previewHeight else source.previewWidth
                val height = if (portrait) source.previewWidth else source.previewHeight
                overlay.setCameraInfo(width, height, source.cameraFacing)
                overlay.clear()
            }
            // Clearing the request keeps later layout passes from restarting the camera or
            // clearing the overlay again.
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Every child, here the surface view, is laid out to fill this whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
        try {
            startIfReady()
        } catch (e: IOException) {
            // The camera could not be started; the fragment shows its own error.
        }
    }
}
