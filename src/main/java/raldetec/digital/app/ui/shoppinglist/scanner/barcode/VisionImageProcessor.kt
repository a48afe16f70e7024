package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/**
 * Runs a detector on camera frames and draws its results on a [GraphicOverlay].
 */
interface VisionImageProcessor {

    /**
     * Processes one frame; the frame is closed once processing finished.
     */
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    /** Stops processing and releases the detector. */
    fun stop()
}
