/*
 * Shows a secondary-styled cancel button whose click starts the cancellation screen through the
 * caller's activity-result launcher, passing the receipt detail's transaction id as text.
 */
package raldetec.digital.receipts.ui.detail.footer

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.raldetec.app.ui.SubActivity
import de.raldetec.sdk.ReceiptDetail
import raldetec.digital.receipts.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * Built during composition by the footer, which also defines the launcher's result callback, so
 * this class only starts the screen.
 */
class CancelButtonContent(private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context:Context, private val detail: ReceiptDetail?) {
    @Composable
    fun showCancelButton() {
        RaldetecButton(
            style = RaldetecButtonStyle.SECONDARY,
            text = stringResource(R.string.ReceiptDetails_Footer_Cancel_Button),
            onClick = {
                launchCancellation(launcher, context, detail)
            })
    }

    private fun launchCancellation(
        cancelLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        detail: ReceiptDetail?
    ) {
        cancelLauncher.launch(
            SubActivity.getNavigationIntent(
                context,
                R.string.host_receipt_cancellation,
                detail?.transactionId.toString()
            )
        )
    }


}
