/*
 * Builds the login flow's error dialogs and the support email they can open. emailContent gathers
 * shop, app and device details into a localized message body. openEmailChooser puts that body, a
 * recipient and a subject into a mailto intent, then dismisses the calling dialog. Of the dialog
 * factories, only the account-locked one leads to the email path. The already-registered one hands
 * its accept action to a callback from the caller.
 */
package raldetec.digital.usermanagement.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.fragment.app.DialogFragment
import de.raldetec.app.R as AppR
import de.raldetec.database.DatabaseManager
import de.raldetec.util.CoreUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.usermanagement.R
import java.util.Locale

/**
 * Opens a new DatabaseManager on each call to read the active shop.
 */
fun emailContent(context: Context): String {

    val database = DatabaseManager(context)
    // With no active shop, zip and city both fall back to the same no-shop-selected string; city
    // is filled from the shop's name.
    val zip = database.shopTable.shops.activeShop?.zip ?: context.getString(AppR.string.Contact_Mail_NoShopSelected)
    val city = database.shopTable.shops.activeShop?.name ?: context.getString(AppR.string.Contact_Mail_NoShopSelected)
    val appName = context.getString(AppR.string.app_name)
    // Locale.ENGLISH keeps the digits ASCII whatever the device locale; e.g. manufacturer M, model
    // X, Android 14 and SDK 34 give "M X with Android 14 (API v34)".
    val deviceString = String.format(Locale.ENGLISH, "%s %s with Android %s (API v%d)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    val appVersion = String.format(Locale.ENGLISH, "%s (%d)", CoreUtils.getAppVersionName(context), CoreUtils.getAppVersionCode(context))

    // Arguments go in the order app name, city, zip, version, device, so the resource's
    // placeholders must follow that order.
    return context.getString(AppR.string.Contact_Mail_MessageBody_Android, appName, city, zip, appVersion, deviceString)

}

/**
 * Exposes emailContent as a function reference, which openEmailChooser invokes with its own
 * context.
 */
private val EmailContentFunction: (Context) -> String
    get() = ::emailContent

private fun openEmailChooser(context: Context, dialog: DialogFragment, buttonNumber: Int, dismissByClick: Boolean) {
    val sendEmailIntent = Intent(Intent.ACTION_SENDTO)
    val emailContent = EmailContentFunction
    sendEmailIntent.data = Uri.parse("mailto:") // only email apps should handle this

    sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.Contact_Mail_Recipient)))
    sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.Dialog_UserLocked_Title))
    sendEmailIntent.putExtra(Intent.EXTRA_TEXT, emailContent.invoke(context))
    sendEmailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // Any exception from startActivity is caught and logged only when it carries a message, so the
    // dialog below is still dismissed.
    try {
        context.startActivity(Intent.createChooser(sendEmailIntent, "Email"))
    } catch (e: Exception) {
        if (e.message != null) {
            Log.e(context.getString(R.string.TAG_AccountLockedErrorDialog), e.message.orEmpty(), e)
        }
    }

    dialog.dismiss()
}

/**
 * Accept opens the email chooser, which also dismisses this dialog; decline just dismisses it.
 */
internal fun getAccountLockedErrorDialog(context: Context): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
            .setTitle(context.getString(R.string.Dialog_UserLocked_Title))
            .setMessage(context.getString(R.string.Dialog_UserLocked_Text1))
            .addAccept(context.getString(R.string.Button_GoToEmails)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                openEmailChooser(context, dialogFragment, _inteButtonNumber, _boolIsLongClick)
            }
            .addDecline(context.getString(R.string.Button_Cancel)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                dialogFragment.dismiss()
            }.build()
}

/**
 * The accept button only invokes onOpenMails and does not dismiss the dialog itself.
 */
internal fun getAlreadyRegisteredErrorDialog(context: Context, onOpenMails: () -> Unit): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
            .setTitle(context.getString(R.string.UserRegistration_RegistrationFailed_Title))
            .setMessage(context.getString(R.string.UserRegistration_RegistrationFailed_Message))
            .addAccept(context.getString(R.string.UserRegistration_MailVerification_OpenMailsButton_Title)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                onOpenMails.invoke()
            }
            .addDecline(context.getString(R.string.Button_Ok)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                dialogFragment.dismiss()
            }.build()
}

/**
 * Offers a single OK button whose handler only dismisses the dialog.
 */
internal fun getCredentialsInvalidErrorDialog(context: Context): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
            .setTitle(context.getString(R.string.Login_LoginFailedMessage_Title))
            .setMessage(context.getString(R.string.Login_LoginFailedMessage_Message))
            .addAccept(context.getString(R.string.Button_Ok)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                dialogFragment.dismiss()
            }.build()
}

/**
 * Same single-button shape as getCredentialsInvalidErrorDialog, with logged-out title and message
 * strings.
 */
internal fun getLoggedOutErrorDialog(context: Context): Theme2020CommonDialogFragment {
    return Theme2020CommonDialogFragment.Builder()
            .setTitle(context.getString(R.string.Login_LoggedOut_Title))
            .setMessage(context.getString(R.string.Login_LoggedOut_Message))
            .addAccept(context.getString(R.string.Button_Ok)) { dialogFragment: DialogFragment, _inteButtonNumber: Int, _boolIsLongClick: Boolean ->
                dialogFragment.dismiss()
            }.build()
}
