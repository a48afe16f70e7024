/*
 * Factory functions build the app's themed dialogs. Most of them fill a
 * Theme2020CommonDialogFragment.Builder with resource strings and one or two buttons, then hand
 * the built fragment back to the caller. Each button callback dismisses its dialog and then may
 * start another activity, finish the caller or notify a listener. showForcedUpdateDialog is the
 * exception: it builds and shows its own dialog on the activity's decor view, then blurs the
 * activity behind it. ShopWifiDialog is a Compose version of shopWifiDialog that keeps its
 * checkbox state locally and passes that state to both button callbacks. No state is shared
 * between calls, and every call creates a new dialog.
 */
package de.raldetec.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.fragment.app.DialogFragment

import de.raldetec.app.R
import de.raldetec.app.ui.common.dialog.PrivacyAcknowledgementRequiredDialog
import de.raldetec.app.ui.common.items.OnClickedListener
import de.raldetec.sdk.Shop
import de.raldetec.util.CoreUtils

import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.dialog.TwoVerticalButton
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.theme.LocalTheme

/**
 * The class is only a holder for the companion object below. Callers use its functions without
 * creating an instance.
 */
class DialogUtil {
    companion object {
        @JvmStatic
        fun getAirPlaneDialog(context: Context): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(context.getString(R.string.Alert_NetworkUnreachable_Title))
                    .setMessage(context.getString(R.string.Alert_NetworkUnreachable_Message))
                    .addDecline(context.getString(R.string.Button_Cancel)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                    }
                    .addAccept(context.getString(R.string.Button_Settings)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                        // This opens the system settings screen so the user can change network
                        // settings such as airplane mode. It is started from the same context that
                        // supplied the strings.
                        context.startActivity(Intent(Settings.ACTION_SETTINGS))
                    }.build()
        }

        @JvmStatic
        fun getCameraPermanentlyDeclined(activity: Activity): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setMessage(activity.getString(R.string.BarcodeScanner_CameraAccessDenied_Message))
                    .addAccept(activity.getString(R.string.Button_Ok)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                        // With camera access permanently denied, the calling screen cannot do its
                        // work, so OK closes the activity as well as the dialog.
                        activity.finish()
                    }.build()
        }

        @JvmStatic
        fun getPrivacyAcknowledgementRequired(onAccept: () -> Unit): PrivacyAcknowledgementRequiredDialog {
            // This only wraps the constructor. onAccept is forwarded unchanged, and the dialog
            // decides when to call it.
            return PrivacyAcknowledgementRequiredDialog(onAccept)
        }

        @JvmStatic
        fun getPrivacyNewLoginRequired(activity: Activity, listener: (DialogFragment, Int, Boolean) -> Unit): Theme2020CommonDialogFragment {
            // The listener is passed straight to the button, so no dismiss happens here as it does
            // in the other factories. Because setCancelable(false) is used, back or an outside tap
            // cannot close the dialog.
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(activity.getString(R.string.Privacy_Update_Title))
                    .setMessage(activity.getString(R.string.Privacy_Update_Message))
                    .addAccept(activity.getString(R.string.Button_Ok), listener)
                    .setCancelable(false)
                    .build()
        }

        @JvmStatic
        fun getQrCodeErrorConfirmation(context: Context, onClickedListener: OnClickedListener): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(context.getString(R.string.Tracing_QrcodeScanner_AlertTitle))
                    .setMessage(context.getString(R.string.Tracing_QrcodeScanner_AlertMessage))
                    .addDecline(context.getString(R.string.Tracing_QrcodeScanner_ButtonManualInput)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                        // Here the decline slot carries the action: manual input notifies the
                        // listener with 0. The accept button, retry, only closes the dialog so the
                        // scan can go on.
                        onClickedListener.onClicked(0)
                    }
                    .addAccept(context.getString(R.string.Tracing_QrcodeScanner_ButtonRetry)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                    }
                    .build()
        }

        @JvmStatic
        fun getQrCodeSuccessConfirmation(context: Context, onClickedListener: OnClickedListener): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(context.getString(R.string.Tracing_OpenLinkAlert_Title))
                    .setMessage(context.getString(R.string.Tracing_OpenLinkAlert_Message))
                    .addDecline(context.getString(R.string.Tracing_OpenLinkAlert_ButtonCancel)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                    }
                    .addAccept(context.getString(R.string.Tracing_OpenLinkAlert_ButtonContinue)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                        // Only continue notifies the listener, always with the fixed value 0.
                        // Cancel just dismisses.
                        onClickedListener.onClicked(0)
                    }
                    .build()
        }

        @JvmStatic
        fun getUserLocked(activity: Activity): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(activity.getString(R.string.Dialog_UserLocked_Title))
                    .setMessage(activity.getString(R.string.Dialog_UserLocked_Text1))
                    .addAccept(activity.getString(R.string.Button_GoToEmails)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                        // makeMainSelectorActivity builds a MAIN intent whose selector picks an
                        // app in the CATEGORY_APP_EMAIL category, so the user lands in an email
                        // app rather than a compose screen.
                        val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                        // FLAG_ACTIVITY_NEW_TASK starts the email app in its own task instead of
                        // stacking it onto this app's task.
                        selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(selectorIntent)
                    }
                    .addDecline(activity.getString(R.string.Button_Cancel)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                    }
                    .build()
        }

        @JvmStatic
        fun paymentDeletedDialog(activity: Activity): Theme2020CommonDialogFragment {
            // Since the dialog is not cancelable, the OK button is the only way to close it.
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(activity.getString(R.string.Overview_Dialog_PaymentDeleted_Title))
                    .setMessage(activity.getString(R.string.Overview_dialog_PaymentDeleted_Message))
                    .addAccept(activity.getString(R.string.Button_Ok)) { dialogFragment, _, _ ->
                        dialogFragment.dismiss()
                    }
                    .setCancelable(false)
                    .build()
        }

        /**
         * Unlike most factories here, this one has a checkbox line and passes both listeners
         * through without wrapping. Dismissing and reading the dialog's state are left to the
         * caller.
         */
        fun shopWifiDialog(
            activity: Activity,
            acceptListener: (DialogFragment, Int, Boolean) -> Unit,
            declineListener: (DialogFragment, Int, Boolean) -> Unit
        ): Theme2020CommonDialogFragment {
            return Theme2020CommonDialogFragment.Builder()
                    .setTitle(activity.getString(R.string.Dialog_ShopWifi_Title))
                    .setMessage(activity.getString(R.string.Dialog_ShopWifi_Text))
                    .setCheckboxText(activity.getString(R.string.Dialog_ShopWifi_Checkbox))
                    .addAccept(activity.getString(R.string.Dialog_ShopWifi_PositiveButton), acceptListener)
                    .addDecline(activity.getString(R.string.Dialog_ShopWifi_NegativeButton), declineListener)
                    .build()
        }

        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun ShopWifiDialog(accept: (MutableState<Boolean>) -> Unit, decline: (MutableState<Boolean>) -> Unit) {
            // state of the "remember choice" checkbox, handed to both button callbacks
            val checkedState = remember { mutableStateOf(false) }
            // onDismissRequest does nothing, so back presses and outside taps do not close this
            // dialog. Only the accept and decline callbacks can end it, and each receives the live
            // checkbox state.
            ThemeDialog(
                stringResource(R.string.Dialog_ShopWifi_Title),
                stringResource(R.string.Dialog_ShopWifi_Text),
                onDismissRequest = {},
                actions = {
                    TwoVerticalButton(
                        stringResource(R.string.Dialog_ShopWifi_PositiveButton),
                        stringResource(R.string.Dialog_ShopWifi_NegativeButton),
                        primaryOnClick = remember(accept) { { accept(checkedState) } },
                        secondaryOnClick = remember(decline) { { decline(checkedState) } }
                    )
                }
            ) {
                // The checkbox and its label share one full-width row. The label is vertically
                // centred on the checkbox.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Turning off minimum interactive size enforcement stops Material from padding
                    // the Checkbox out to its 48dp touch target. This keeps the box tight against
                    // its label.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // The callbacks for both buttons read this same checkedState object, so
                        // whatever is ticked here is what accept or decline sees.
                        Checkbox(
                            checked = checkedState.value,
                            onCheckedChange = remember { { checked: Boolean -> checkedState.value = checked } },
                            colors = CheckboxDefaults.colors(
                                checkedColor = LocalTheme.current.colors.appPrimary,
                                uncheckedColor = LocalTheme.current.colors.greyMedium,
                                checkmarkColor = LocalTheme.current.colors.white
                            )
                        )
                    }
                    // The label colour follows the checkbox: dark when ticked, medium grey when
                    // not.
                    Text(
                        text = stringResource(R.string.Dialog_ShopWifi_Checkbox),
                        modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
                        color = if (checkedState.value) {
                            LocalTheme.current.colors.appBlack
                        } else {
                            LocalTheme.current.colors.greyMedium
                        }
                    )
                }
            }
        }

        /**
         * Only text and onClickedListener have no defaults. For example, getPermission(ctx, text =
         * msg, onClickedListener = l, cancelable = true) gives an OK button plus a No thanks
         * button, dimmed at 0.2, with no title.
         */
        @JvmStatic
        fun getPermission(
            context: Context,
            title: String = "",
            text: String,
            onClickedListener: OnClickedListener,
            dimAmount: Float = 0.2F,
            cancelable: Boolean? = false,
            isHorizontalLayout: Boolean? = false
        ): Theme2020CommonDialogFragment {
            // OK always dismisses the dialog and then notifies the listener with 0. The dim amount
            // is applied to the builder before any optional parts are added.
            val dialogBuilder =
                    Theme2020CommonDialogFragment.Builder()
                            .setMessage(text)
                            .addAccept(context.getString(R.string.Button_Ok)) { dialogFragment, _, _ ->
                                dialogFragment.dismiss()
                                onClickedListener.onClicked(0)
                            }.setDimAmount(dimAmount)

            // cancelable and isHorizontalLayout are nullable, and comparing with == true treats
            // null the same as false. The return values of these builder calls are ignored, so
            // they take effect only by changing dialogBuilder itself.
            if (cancelable == true)
                dialogBuilder.addDecline(context.getString(R.string.Button_NoThanks)) { dialogFragment, _, _ ->
                    dialogFragment.dismiss()
                }
            if (isHorizontalLayout == true)
                dialogBuilder.setHorizontalButtonLayout()
            // setTitle is called only when title has characters, so the default leaves the dialog
            // without a title.
            if (title.isNotEmpty()) {
                dialogBuilder.setTitle(title)
            }

            return dialogBuilder.build()
        }

        /**
         * The Boolean returned is View.post's result. It reports whether the runnable was queued,
         * not whether the dialog was actually shown.
         */
        fun showForcedUpdateDialog(activity: Activity): Boolean {
            // deferred until the decor view is attached so the dialog can be shown
            return activity.window.decorView
                .post {
                    Theme2020CommonDialogFragment.Builder()
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.Alert_ForcedUpdate_Title))
                        .setMessage(activity.getString(R.string.Alert_ForcedUpdate_Message_PlayStore))
                        .addAccept(activity.getString(R.string.Alert_ForcedUpdate_ButtonTitle_PlayStore)) { _: DialogFragment, _: Int, _: Boolean ->
                            if (CoreUtils.isProduction(activity)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                // The package name is formatted into the in-app store link and
                                // started first. If starting it throws, for example because no app
                                // can handle it, the browser link template is used instead with
                                // the same intent.
                                try {
                                    intent.data = Uri.parse(String.format(activity.getString(R.string.Play_Store_Link_Via_App), activity.packageName))
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    intent.data = Uri.parse(String.format(activity.getString(R.string.Play_Store_Link_Via_Browser), activity.packageName))
                                    activity.startActivity(intent)
                                }
                            }
                        }
                        .build()
                        .takeIf { ViewUtils.showDialog(activity, it) }
                        ?.also {
                            // subscribe() starts the blur. The returned subscription is not kept.
                            BlurUtils.blurActivity(activity)
                                .subscribe()
                        }
                }
        }

        /**
         * These are callbacks for a switch of the active shop. One confirms the change and the
         * other cancels it, and both receive the Shop in question.
         */
        interface ShopChangeListener {
            fun onConfirmActiveShopChange(shop: Shop)

            fun onCancelActiveShopChange(shop: Shop)
        }
    }
}
