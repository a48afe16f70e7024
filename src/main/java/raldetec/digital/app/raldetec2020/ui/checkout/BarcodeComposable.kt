/*
 * Shows a checkout token as a barcode with the token text underneath. BarcodeComposable wraps a
 * BarcodeView in an AndroidView. createBarcodeView builds that view once, and applyTokenToView
 * pushes the current token into it on each update. A new token therefore changes the barcode
 * without rebuilding the view.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.raldetec.app.ui.checkout.BarcodeView

@Composable
fun BarcodeComposable(
    modifier: Modifier = Modifier,
    token: String,
    size: DpSize = DpSize(200.dp, 100.dp),
) {
    Column(
        modifier = modifier.then(Modifier.testTag("Barcode")),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The factory runs only when the view is first created; update runs after that and again
        // whenever a recomposition brings a different token.
        AndroidView(
            factory = { context -> createBarcodeView(context) },
            modifier = Modifier.size(size),
            update = { view -> applyTokenToView(token, view) }
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = token)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun BarcodePreview() {
    // Eight characters pass the length check in applyTokenToView, so the preview draws a barcode
    // and not only the text.
    BarcodeComposable(token = "12345670")
}

private fun createBarcodeView(context: Context): BarcodeView = BarcodeView(context, null)

// Only tokens of EAN length are rendered as a barcode.
private fun applyTokenToView(token: String, barcodeView: BarcodeView) {
    if (token.length >= 8) {
        barcodeView.setEan(token)
    }
}
