package raldetec.digital.app.ui.barcodetracker

import android.app.Activity
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Follows one detected barcode: shows its graphic while it is seen and tells [listener] (on the
 * main thread of [activity]) when it is first detected.
 */
class BarcodeGraphicTracker(
    private val activity: Activity,
    private val overlay: GraphicOverlay,
    private val graphic: BarcodeGraphic,
    private val listener: BarcodeUpdateListener
) : Tracker<Barcode>() {

    /** Told about each newly detected barcode. */
    interface BarcodeUpdateListener {
        fun onBarcodeDetected(barcode: Barcode)
    }

    override fun onNewItem(id: Int, item: Barcode) {
        graphic.updateItem(item)
        activity.runOnUiThread { listener.onBarcodeDetected(item) }
    }

    override fun onUpdate(detections: Detector.Detections<Barcode>, item: Barcode) {
        overlay.add(graphic)
        graphic.updateItem(item)
    }

    override fun onMissing(detections: Detector.Detections<Barcode>) {
        overlay.remove(graphic)
    }

    override fun onDone() {
        overlay.remove(graphic)
    }
}
