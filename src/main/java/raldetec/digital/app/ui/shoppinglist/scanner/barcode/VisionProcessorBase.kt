package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import android.content.Context
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Feeds camera frames to [detectInImage] one at a time: a frame arriving while the previous one is
 * still being detected is dropped. Results replace the overlay's graphics.
 *
 * @param T the detector's result type
 */
abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    private var isShutdown = false

    private var isProcessing = false

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        val mediaImage = image.image
        if (isShutdown || isProcessing || mediaImage == null) {
            image.close()
            return
        }
        isProcessing = true
        val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        detectInImage(inputImage)
            .addOnSuccessListener { results ->
                graphicOverlay.clear()
                onSuccess(results, graphicOverlay)
                graphicOverlay.postInvalidate()
            }
            .addOnFailureListener { e ->
                graphicOverlay.clear()
                graphicOverlay.postInvalidate()
                onFailure(e)
            }
            .addOnCompleteListener {
                isProcessing = false
                image.close()
            }
    }

    override fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)
}
