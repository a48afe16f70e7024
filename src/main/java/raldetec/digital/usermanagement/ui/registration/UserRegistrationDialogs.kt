/*
 * Builds the dialog fragments shown when registration fails: an email already in use, a blocked
 * email, or any other error. Each uses the same builder, and every button dismisses its own
 * dialog.
 */
package raldetec.digital.usermanagement.ui.registration

import android.content.Context
import de.raldetec.app.R
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

/**
 * Offers two buttons: decline leads to login through the caller's onGoToLogin, while accept only
 * closes the dialog and leaves the user in registration.
 */
fun getEmailInUseRegistrationError(
    context: Context,
    onGoToLogin: () -> Unit,
): Theme2020CommonDialogFragment = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.UserRegistration_EmailAlreadyRegistered_Title))
    .setMessage(context.getString(R.string.UserRegistration_EmailAlreadyRegistered_Message))
    .addDecline(context.getString(R.string.UserRegistration_EmailAlreadyRegistered_GoToLogin)) { dialog, _, _ ->
        dialog.dismiss()
        // Called after dismiss(), so the dialog is already closing when navigation starts.
        onGoToLogin()
    }
    .addAccept(context.getString(R.string.UserRegistration_EmailAlreadyRegistered_BackToRegistration)) { dialog, _, _ -> dialog.dismiss() }
    .build()

/**
 * Takes no callback, so the caller cannot react when its single OK button closes the dialog.
 */
fun getBlockedEmailRegistrationError(context: Context): Theme2020CommonDialogFragment = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.UserRegistration_EmailBlocked_Title))
    .setMessage(context.getString(R.string.UserRegistration_EmailBlocked_Message))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
    .build()

/**
 * The fallback for other errors; its one button reuses the back-to-registration label and only
 * closes the dialog.
 */
fun getGeneralRegistrationError(context: Context): Theme2020CommonDialogFragment = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.Error_InteractionError_Registration_Title))
    .setMessage(context.getString(R.string.Error_InteractionError_Registration_UnknownError))
    .addAccept(context.getString(R.string.UserRegistration_EmailAlreadyRegistered_BackToRegistration)) { dialog, _, _ -> dialog.dismiss() }
    .build()
