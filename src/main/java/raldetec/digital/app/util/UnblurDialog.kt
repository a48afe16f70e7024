/*
 * Lets a blurred activity act as a dialog: cancelling or dismissing it removes the blur, then runs
 * the optional onDismiss callback.
 */
package raldetec.digital.app.util

import android.app.Activity
import android.content.DialogInterface

class UnblurDialog(private val activity: Activity, private val onDismiss : () -> Unit = {}) : DialogInterface {
    @Override
    override fun cancel() {
        BlurUtils.unblur(activity)
        onDismiss()
    }

    @Override
    override fun dismiss() {
        BlurUtils.unblur(activity)
        onDismiss()
    }
}
