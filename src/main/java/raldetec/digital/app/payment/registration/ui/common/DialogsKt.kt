/*
 * Factory functions that each build a Theme2020CommonDialogFragment from a Context, resolving
 * title, message and button texts through getString. Every dialog has an accept button that
 * dismisses it, and cancelRegistrationDialog also adds a decline button. The cancel and threeDS
 * dialogs run the caller's callback before dismissing. The biometric, cancel and credit-card
 * dialogs use a horizontal button layout.
 */
@file:JvmName("DialogsKt")

package raldetec.digital.app.payment.registration.ui.common

import android.content.Context
import de.raldetec.app.R
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

/**
 * Has a single OK button that only dismisses, so no callback reaches the caller.
 */
fun biometricSetupErrorDialog(context: Context) = Theme2020CommonDialogFragment.Builder()
    .setHorizontalButtonLayout()
    .setTitle(context.getString(R.string.PaymentRegistration_Biometric_Fingerprint))
    .setMessage(context.getString(R.string.PaymentRegistration_Biometric_ErrorSetup))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
    .build()

/**
 * accept or decline runs before dismiss, so if the callback throws, the dismiss step is never
 * reached and the dialog stays open.
 */
fun cancelRegistrationDialog(context: Context, accept: () -> Unit, decline: () -> Unit) =
    Theme2020CommonDialogFragment.Builder()
        .setHorizontalButtonLayout()
        .setTitle(context.getString(R.string.PaymentRegistration_Dialog_Cancel_Title))
        .setMessage(context.getString(R.string.PaymentRegistration_Dialog_Cancel_Message))
        .addAccept(context.getString(R.string.Button_Yes)) { dialog, _, _ -> accept.invoke().also { dialog.dismiss() } }
        .addDecline(context.getString(R.string.Button_No)) { dialog, _, _ -> decline.invoke().also { dialog.dismiss() } }
        .build()

/**
 * Unlike the biometric and cancel dialogs, this one sets no horizontal layout, so the builder's
 * default button arrangement applies.
 */
fun paymentRegistrationResetFailedDialog(context: Context) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.PaymentRegistration_PaymentMethodSelection_Error_ResetFailed_Title))
    .setMessage(context.getString(R.string.PaymentRegistration_PaymentMethodSelection_Error_ResetFailed_Message))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
    .build()

/**
 * Strings come from the payment.registration R class, while the other dialogs in this file read
 * de.raldetec.app.R.
 */
fun smsErrorDialog(context: Context) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(raldetec.digital.app.payment.registration.R.string.Dialog_Error_Title))
    .setMessage(context.getString(raldetec.digital.app.payment.registration.R.string.Payment_Sms_Error))
    .addAccept(context.getString(raldetec.digital.app.payment.registration.R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
    .build()

/**
 * onOkClicked runs first and the dialog is dismissed afterwards, and OK is the only button the
 * builder adds here.
 */
fun threeDSPendingDeletingPaymentDialog(
    context: Context,
    onOkClicked: () -> Unit
) = Theme2020CommonDialogFragment.Builder()
    .setTitle(context.getString(R.string.PaymentRegistration_PaymentMethodSelection_ResetDialog_Title))
    .setMessage(context.getString(R.string.PaymentRegistration_PaymentMethodSelection_ResetDialog_Message))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ -> onOkClicked().also { dialog.dismiss() } }
    .build()

/**
 * Has the same single-OK shape as the biometric dialog, including the horizontal layout.
 */
fun verifyCCUnknownErrorDialog(context: Context) = Theme2020CommonDialogFragment.Builder()
    .setHorizontalButtonLayout()
    .setTitle(context.getString(R.string.PaymentRegistration_CreditCardInformation_Popup_UnknownError_Title))
    .setMessage(context.getString(R.string.PaymentRegistration_CreditCardInformation_Popup_UnknownError_Message))
    .addAccept(context.getString(R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
    .build()
