/*
 * Pairs a presenter that receives scanned Barcodes with a view that shows either the resolved
 * tracing info or an error dialog for a URL.
 */
package de.raldetec.app.ui.tracing

import com.google.android.gms.vision.barcode.Barcode

interface TracingScannerContract {

    interface View {
        fun showResolveSuccess(productTracingInfo: ProductTracingInfo)
        fun showErrorDialog(url: String)
    }

    interface Presenter {
        fun onBarcodeScanned(barcode: Barcode)
    }
}
