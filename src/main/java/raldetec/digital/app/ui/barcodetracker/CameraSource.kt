/*
 * Opens a camera, configures it and feeds its preview frames to a vision detector. The Builder
 * writes the requested settings into one instance. start opens the camera under cameraLock, picks
 * the supported preview size and fps range nearest the request, registers a pool of preview
 * buffers and starts the FrameProcessor thread; stop joins that thread before releasing the
 * camera. Frames go from the preview callback into FrameProcessor's single pending slot, and its
 * thread wraps each one in a Frame for the detector and gives the buffer back.
 */
package raldetec.digital.app.ui.barcodetracker

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * Runs the camera (the android.hardware.Camera API) and feeds its preview frames to [detector] on a
 * background thread, always the newest frame, dropping the ones the detector is too slow for.
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(
    private val context: Context?,
    private val detector: Detector<*>
) {
    /**
     * Only the Builder sets the facing; findCamera uses it each time start opens a camera.
     */
    var cameraFacing: Int = Camera.CameraInfo.CAMERA_FACING_BACK
        private set
    private var requestedPreviewWidth = 1024
    private var requestedPreviewHeight = 768
    private var requestedFps = 30.0f
    private var focusMode: String? = null

    /** The flash mode (a Camera.Parameters FLASH_MODE_* value); setting it applies it to the running camera. */
    var flashMode: String? = null
        set(value) {
            // The field is stored even when the mode is unsupported or no camera is open;
            // openCamera applies it again on the next start, and again only if it is supported.
            field = value
            camera?.let { cam ->
                val parameters = cam.parameters
                if (value != null && parameters.supportedFlashModes?.contains(value) == true) {
                    parameters.flashMode = value
                    cam.parameters = parameters
                }
            }
        }

    /** The size of the preview frames once started. */
    var previewWidth = 0
        private set
    var previewHeight = 0
        private set

    private val cameraLock = Any()
    private var camera: Camera? = null
    private var rotation = 0
    private var processingThread: Thread? = null
    private val frameProcessor = FrameProcessor()

    class Builder(context: Context?, detector: Detector<*>) {
        private val source = CameraSource(context, detector)

        fun setFacing(facing: Int) = apply { source.cameraFacing = facing }

        fun setRequestedPreviewSize(width: Int, height: Int) = apply {
            source.requestedPreviewWidth = width
            source.requestedPreviewHeight = height
        }

        fun setRequestedFps(fps: Float) = apply { source.requestedFps = fps }

        // The focus mode is applied only in openCamera and only if the camera lists it as
        // supported; otherwise the camera keeps its default.
        fun setFocusMode(mode: String?) = apply { source.focusMode = mode }

        fun setFlashMode(mode: String?) = apply { source.flashMode = mode }

        fun build(): CameraSource = source
    }

    /** Opens the camera, shows its preview on [holder] and starts handing frames to the detector. */
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): CameraSource {
        synchronized(cameraLock) {
            // A second start while a camera is open does nothing and keeps the earlier surface.
            if (camera != null) return this
            val cam = openCamera()
            cam.setPreviewDisplay(holder)
            cam.startPreview()
            camera = cam
            processingThread = Thread(frameProcessor, "camera-frames").also {
                // active must be set back to true before the thread starts, because stop leaves it
                // false and run would otherwise return at once on a restart.
                frameProcessor.setActive(true)
                it.start()
            }
        }
        return this
    }

    /** Stops the preview and the frame processing; the camera can be started again. */
    fun stop() {
        synchronized(cameraLock) {
            // Clearing active wakes a waiting processing thread so that it returns. join then
            // waits out any frame still in the detector, so its buffer is handed back before the
            // camera is released.
            frameProcessor.setActive(false)
            processingThread?.let {
                try {
                    it.join()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
            processingThread = null
            camera?.let {
                it.stopPreview()
                it.setPreviewCallbackWithBuffer(null)
                it.release()
            }
            camera = null
            // Drops a frame left pending from the old camera, so a restart neither processes stale
            // data nor returns that buffer to a released camera.
            frameProcessor.clearPending()
        }
    }

    /** Stops the camera and frees the detector. */
    fun release() {
        synchronized(cameraLock) {
            stop()
            // The detector is released only here, so stop and start can alternate with the same
            // detector.
            frameProcessor.release()
        }
    }

    private fun openCamera(): Camera {
        // The first camera with the requested facing is used; on a device without one, start
        // throws IOException.
        val cameraId = findCamera(cameraFacing)
            ?: throw IOException("No camera facing $cameraFacing")
        val cam = Camera.open(cameraId)
        val parameters = cam.parameters

        // The size with the smallest summed width and height distance wins. For a request of
        // 1024x768, 960x720 scores 64+48=112 and beats 1280x720 at 256+48=304.
        val size = parameters.supportedPreviewSizes.minByOrNull {
            abs(it.width - requestedPreviewWidth) + abs(it.height - requestedPreviewHeight)
        } ?: throw IOException("No preview size")
        previewWidth = size.width
        previewHeight = size.height
        parameters.setPreviewSize(size.width, size.height)

        // Camera fps ranges are in thousandths of a frame, so 30.0 becomes 30000. The range
        // [30000, 30000] scores 0 and beats [15000, 30000] at 15000. If no ranges are listed, the
        // camera keeps its default range.
        val wantedFps = (requestedFps * 1000).toInt()
        parameters.supportedPreviewFpsRange?.minByOrNull {
            abs(wantedFps - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]) + abs(wantedFps - it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }?.let {
            parameters.setPreviewFpsRange(it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }
        parameters.previewFormat = ImageFormat.NV21

        setRotation(cam, parameters, cameraId)

        focusMode?.takeIf { parameters.supportedFocusModes?.contains(it) == true }?.let { parameters.focusMode = it }
        flashMode?.takeIf { parameters.supportedFlashModes?.contains(it) == true }?.let { parameters.flashMode = it }

        cam.parameters = parameters
        // The camera fills only buffers it has been given, so each buffer must come back through
        // addCallbackBuffer or the preview stops delivering frames.
        cam.setPreviewCallbackWithBuffer { data, _ -> frameProcessor.setNextFrame(data, cam) }
        repeat(BUFFER_COUNT) { cam.addCallbackBuffer(ByteArray(bufferSize(size.width, size.height))) }
        return cam
    }

    private fun setRotation(cam: Camera, parameters: Camera.Parameters, cameraId: Int) {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val degrees = when (windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val angle: Int
        val displayAngle: Int
        // A front camera's preview is mirrored, so its display angle is the inverse. For example,
        // orientation 270 at display rotation 0 gives angle 270 and display angle 90. A back
        // camera with orientation 90 at display rotation 90 gives (90-90+360)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360
            displayAngle = (360 - angle) % 360
        } else {
            angle = (info.orientation - degrees + 360) % 360
            displayAngle = angle
        }
        // Frame rotations count quarter turns (Frame.ROTATION_0 .. ROTATION_270).
        rotation = angle / 90
        cam.setDisplayOrientation(displayAngle)
        parameters.setRotation(angle)
    }

    private fun findCamera(facing: Int): Int? {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) return i
        }
        return null
    }

    /**
     * NV21 uses 12 bits per pixel, so 960x720 needs 960*720*12/8 = 1036800 bytes, plus one.
     */
    private fun bufferSize(width: Int, height: Int): Int =
        width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1

    /** Hands the newest preview frame to the detector, one at a time. */
    private inner class FrameProcessor : Runnable {
        private val lock = Object()
        private var active = true
        private var pendingData: ByteArray? = null
        private var pendingCamera: Camera? = null
        /**
         * Frame ids count the frames handed to the detector, starting at zero; timestamps are
         * milliseconds since this processor was created.
         */
        private var frameId = 0
        private val startTime = System.currentTimeMillis()

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun release() {
            detector.release()
        }

        fun clearPending() {
            synchronized(lock) {
                pendingData = null
                pendingCamera = null
            }
        }

        fun setNextFrame(data: ByteArray, cam: Camera) {
            synchronized(lock) {
                // An unprocessed older frame is given back to the camera and replaced.
                pendingData?.let { pendingCamera?.addCallbackBuffer(it) }
                pendingData = data
                pendingCamera = cam
                lock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteArray
                val cam: Camera?
                synchronized(lock) {
                    // The thread sleeps until a frame arrives or stop clears active; an interrupt
                    // ends the thread.
                    while (active && pendingData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    if (!active) return
                    data = pendingData!!
                    cam = pendingCamera
                    // The frame is taken out under the lock but analysed outside it, so
                    // setNextFrame never waits for the detector.
                    pendingData = null
                }
                try {
                    val frame = Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis() - startTime)
                        .setRotation(rotation)
                        .build()
                    detector.receiveFrame(frame)
                } catch (t: Throwable) {
                    // A frame the detector cannot read is dropped; the next one is tried.
                } finally {
                    // The buffer goes back to the camera whether detection succeeded or threw.
                    cam?.addCallbackBuffer(data)
                }
            }
        }
    }

    companion object {
        private const val BUFFER_COUNT = 4
    }
}
