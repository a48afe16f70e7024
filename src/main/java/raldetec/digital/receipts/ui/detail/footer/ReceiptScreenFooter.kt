/*
 * Lays out the bottom of the receipt detail screen: an optional cancellation message and button,
 * then a picture. The transaction id, taken from the stored receipt's detail or else from the
 * separately passed detail, decides whether the cancel part appears and is also what the button
 * sends. When the launched cancellation screen returns, the launcher's callback reports it to the
 * caller through onReceiptCanceled.
 */
package raldetec.digital.receipts.ui.detail.footer

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptDetail
import raldetec.digital.receipts.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun ReceiptScreenFooter(receipt: Receipt?, detail: ReceiptDetail?, onReceiptCanceled: () -> Unit) {
    Theme(ThemeData.Primary()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The cancel section is shown only for a purchase paid in the app: its transaction id (0 if
            // not set), from the stored receipt or, when the receipt was opened by its link, the loaded detail.
            if ((receipt?.receiptDetail ?: detail)?.transactionId != 0) {
                val cancelMessage =
                    stringResource(R.string.ReceiptDetails_Footer_Cancel_Message)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
                    text = cancelMessage,
                    textAlign = TextAlign.Center,
                    style = localTextStyles().body2.copy(color = localColors().receiptsFooterTextColor)
                )

                // Runs on every return from the cancellation screen; the ActivityResult, including
                // its result code, is not looked at.
                val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                    onReceiptCanceled.invoke()
                }
                // The application context only builds the intent; the launcher itself starts the
                // activity.
                val context = LocalContext.current.applicationContext
                HeightSpacer(height = 32.dp)
                Theme(
                    ThemeData.Primary()
                ) {
                    CancelButtonContent(
                        launcher = launcher,
                        context = context,
                        detail = receipt?.receiptDetail ?: detail
                    ).showCancelButton()
                }
            }

            // The picture is drawn below whether or not the cancel section was shown.
            val image = painterResource(id = R.drawable.img_claim_footer)
            Image(
                modifier = Modifier.padding(top = 64.dp, bottom = 64.dp),
                painter = image,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.None
            )
        }

    }
}
