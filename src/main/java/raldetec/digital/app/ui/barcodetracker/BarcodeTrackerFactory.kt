package raldetec.digital.app.ui.barcodetracker

import android.app.Activity
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Gives each barcode the detector finds its own tracker, all drawing [graphic] on [overlay] and
 * reporting to [listener].
 */
class BarcodeTrackerFactory(
    private val activity: Activity,
    private val overlay: GraphicOverlay,
    private val listener: BarcodeGraphicTracker.BarcodeUpdateListener,
    private val graphic: BarcodeGraphic
) : MultiProcessor.Factory<Barcode> {

    override fun create(barcode: Barcode): Tracker<Barcode> =
        BarcodeGraphicTracker(activity, overlay, graphic, listener)
}
