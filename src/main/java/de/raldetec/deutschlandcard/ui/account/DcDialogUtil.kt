/*
 * Builds the common-dialog fragments used around DeutschlandCard linking: an unlink confirmation
 * and notices for failed and successful registration. Each function reads its title, message and
 * button labels from string resources through the given Context and returns a built fragment that
 * the caller still has to show.
 */
package de.raldetec.deutschlandcard.ui.account

import android.content.Context
import androidx.annotation.StringRes
import de.raldetec.app.R
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

/**
 * The accept button only dismisses the dialog, and the actual unlinking sits on the decline
 * button.
 */
fun getConfirmUnlinkDeutschlandCard(
    context: Context,
    registrationListener: DeutschlandCardAccount.OnDeutschlandCardDeRegistrationListener,
    dcCardId: Int
): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
        .setTitle(context.getString(R.string.DeutschlandCardDetails_ConfirmUnregistration_Title))
        .setMessage(context.getString(R.string.DeutschlandCardDetails_ConfirmUnregistration_Message))
        .addAccept(context.getString(R.string.Button_CancelInformal)) { dialog, _, _ ->
            dialog.dismiss()
        }.addDecline(context.getString(R.string.DeutschlandCardDetails_ConfirmUnregistration_Confirm)) { dialog, _, _ ->
            dialog.dismiss()
            // The dialog is dismissed before the listener is notified, and dcCardId is passed
            // through unchanged.
            registrationListener.onCardDeregistration(
                dcCardId
            )
        }
        .build()
}

/**
 * Not cancelable, so the user can leave only through the OK button, which runs onCloseDialogListener and dismisses.
 */
fun getDcRegistrationFailedDialog(
    context: Context,
    @StringRes messageResId: Int,
    onCloseDialogListener: () -> Unit = {}
) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(de.raldetec.deutschlandcard.R.string.DeutschlandCardRegistration_RegistrationFailedAlert_Title))
    .setMessage(context.getString(messageResId))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ ->
        onCloseDialogListener()
        // Here the callback runs before the dismiss, the reverse of the order in the unlink
        // confirmation.
        dialog.dismiss()
    }
    .setCancelable(false)
    .build()


/**
 * Has the same shape as the failure dialog, but with a fixed message instead of a caller-chosen
 * one.
 */
fun getDcRegistrationSuccessDialog(
    context: Context,
    onCloseDialogListener: () -> Unit = {}
): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
        .setTitle(context.getString(R.string.DeutschlandCardRegistration_RegistrationSuccessAlert_Title))
        .setMessage(context.getString(R.string.DeutschlandCardRegistration_RegistrationSuccessAlert_Message))
        .addAccept(context.getString(R.string.DeutschlandCardRegistration_RegistrationSuccessAlert_AcceptButton)) { dialog, _, _ ->
            onCloseDialogListener()
            dialog.dismiss()
        }
        .setCancelable(false)
        .build()
}
