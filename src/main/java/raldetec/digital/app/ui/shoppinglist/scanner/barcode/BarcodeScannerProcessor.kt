/*
 * Runs ML Kit barcode detection on frames, limited to six retail and linear formats. detectInImage
 * passes each image to the scanner client. onSuccess adds one BarcodeGraphic per detected barcode
 * to the overlay and then hands the whole list to onBarcodeDetected. Overlay colour, stroke and
 * corner radius are read from resources once, at construction. stop shuts down the base processor
 * and then closes the scanner client.
 */
package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import raldetec.digital.app.shoppinglist.R

/**
 * The default callback discards the detected barcodes.
 */
class BarcodeScannerProcessor(
    context: Context,
    val onBarcodeDetected: (List<Barcode>) -> Unit = ::ignoreBarcodes
) :
    VisionProcessorBase<List<Barcode>>(context) {
    private val strokeSize =
        context.resources.getDimensionPixelSize(R.dimen.scan_overlay_stroke_size)
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.scan_overlay_corner_radius)
    private val overlayColor = ContextCompat.getColor(context, R.color.white_50)

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E
        ).build()
    )

    override fun onSuccess(results: List<Barcode>, graphicOverlay: GraphicOverlay) {
        // An empty result draws nothing and skips the callback, so onBarcodeDetected only ever
        // receives non-empty lists.
        if (results.isNotEmpty()) {
            for (barcode in results) {
                graphicOverlay.add(
                    BarcodeGraphic(
                        graphicOverlay,
                        barcode,
                        overlayColor,
                        strokeSize,
                        cornerRadius
                    )
                )
                handleBarcode(barcode)
            }
            // Called once per result, after all graphics are added, with the full list rather than
            // per barcode.
            onBarcodeDetected(results)
        }
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return scanner.process(image)
    }

    override fun onFailure(e: Exception) {
        // Detection failures are ignored.
    }

    override fun stop() {
        // The base processor is stopped before the scanner client is closed.
        super.stop()
        scanner.close()
    }

    companion object {
        private fun handleBarcode(barcode: Barcode) {
        }

        private fun ignoreBarcodes(barcodes: List<Barcode>) = Unit
    }
}
