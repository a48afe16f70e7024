/*
 * Builds two confirmation dialogs from string resources, one for changing and one for deleting the
 * payment method. In each, the No button only dismisses the dialog. The Yes button dismisses it
 * and then calls the caller's listener with 0.
 */
package raldetec.digital.app.payment.registration.ui.editpaymentdata

import android.content.Context

import androidx.fragment.app.DialogFragment

import de.raldetec.app.ui.common.items.OnClickedListener

import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

/**
 * The listener runs only after Yes is picked; No leaves it uncalled.
 */
fun getConfirmChangePaymentMethod(
    context: Context,
    onClickedListener: OnClickedListener
) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.UserProfile_ChangePayment_Dialog_Reset_Title))
    .setMessage(context.getString(R.string.UserProfile_ChangePayment_Dialog_Reset_Message))
    .addAccept(context.getString(R.string.Button_No), ::dismissChangeConfirmation)
    .addDecline(context.getString(R.string.Button_Yes), acceptChangeConfirmation(onClickedListener))
    .build()

/**
 * Dismissing happens before the listener runs, and the button index and checked flag are ignored,
 * so the listener always receives 0.
 */
private fun acceptChangeConfirmation(acceptedListener: OnClickedListener) =
    { dialogFragment: DialogFragment, _: Int, _: Boolean ->
        dialogFragment.dismiss()
        acceptedListener.onClicked(0)
    }

/**
 * Takes the builder's three-argument button callback shape so it can be passed as a function
 * reference.
 */
private fun dismissChangeConfirmation(dialogFragment: DialogFragment, @Suppress("UNUSED_PARAMETER") which: Int, @Suppress("UNUSED_PARAMETER") checked: Boolean) {
    dialogFragment.dismiss()
}

/**
 * Same flow as the change dialog, only with the delete title and message.
 */
fun getConfirmDeletePaymentMethod(
    context: Context,
    onClickedListener: OnClickedListener
) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.UserProfile_ChangePayment_Dialog_Delete_Title))
    .setMessage(context.getString(R.string.UserProfile_ChangePayment_Dialog_Delete_Message))
    .addAccept(context.getString(R.string.Button_No), ::dismissDeleteConfirmation)
    .addDecline(
        context.getString(R.string.Button_Yes),
        acceptDeleteConfirmation(onClickedListener)
    )
    .build()

private fun acceptDeleteConfirmation(acceptedListener: OnClickedListener) =
    { dialogFragment: DialogFragment, _: Int, _: Boolean ->
        dialogFragment.dismiss()
        acceptedListener.onClicked(0)
    }

private fun dismissDeleteConfirmation(dialogFragment: DialogFragment, @Suppress("UNUSED_PARAMETER") which: Int, @Suppress("UNUSED_PARAMETER") checked: Boolean) {
    dialogFragment.dismiss()
}
