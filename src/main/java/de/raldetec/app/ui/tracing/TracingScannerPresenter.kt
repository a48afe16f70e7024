/*
 * Parses the scanned display value; a match shows success, and anything else shows the error
 * dialog with the base tracing URL.
 */
package de.raldetec.app.ui.tracing

import com.google.android.gms.vision.barcode.Barcode

class TracingScannerPresenter(val view: TracingScannerContract.View) : TracingScannerContract.Presenter{

    override fun onBarcodeScanned(barcode: Barcode) {
        TracingScannerUtils.tryParseTracingUrl(barcode.displayValue)?.let {
            view.showResolveSuccess(it)
        } ?: view.showErrorDialog(TracingScannerUtils.TRACING_BASE_URL)
    }

}
