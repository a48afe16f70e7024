/*
 * Offers the coupon data-protection consent prompt in two forms: a Compose dialog and a dialog
 * fragment built from an Activity. Both forms run the caller's accept or decline callback first
 * and close the dialog afterwards.
 */
package de.raldetec.deutschlandcard.ui.coupon

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.raldetec.deutschlandcard.R
import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.dialog.TwoVerticalButton
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

object DcDialogUtil {
    /**
     * Shows nothing on its own schedule: the caller decides when this is composed, so the dismiss
     * callback must clear the caller's state that keeps it on screen. Each button calls accept or
     * decline before dismiss, so the callback runs while the dialog is still composed.
     */
    @Composable
    fun GetDataProtectionDialog(
        accept: () -> Unit,
        decline: () -> Unit,
        dismiss: () -> Unit
    ) {

        // The dismiss request is ignored, so a back press or outside tap does not close the
        // dialog; only the two buttons lead out of it.
        ThemeDialog(
            title = stringResource(id = R.string.DcCoupon_DataProtection_Title),
            sequence = stringResource(id = R.string.DcCoupon_DataProtection_Message_Android),
            onDismissRequest = { },
            actions = {
                TwoVerticalButton(
                    primaryText = stringResource(id = R.string.Button_Next),
                    secondaryText = stringResource(id = R.string.DcCoupon_DataProtection_Cancel),
                    secondaryOnClick = {
                        decline()
                        dismiss()
                    },
                    primaryOnClick = {
                        accept()
                        dismiss()
                    }
                )
            }
        )
    }

    /**
     * Each listener runs the caller's callback before dismissing the fragment, in the same order
     * as the composable variant.
     */
    fun getDataProtectionDialog(
        activity: Activity,
        accept: () -> Unit,
        decline: () -> Unit,
        formUrl: String
    ): Theme2020CommonDialogFragment {

        // Same title, message and button texts as the composable variant, so both paths show the
        // same consent wording. The fragment is only built here, never shown; the caller has to
        // show it.
        return Theme2020CommonDialogFragment.Builder()
            .setTitle(activity.getString(R.string.DcCoupon_DataProtection_Title))
            .setMessage(activity.getString(R.string.DcCoupon_DataProtection_Message_Android))
            .addAccept(
                text = activity.getString(R.string.Button_Next),
                listener = { dialog, _, _ ->
                    accept.invoke()
                    dialog.dismiss()
                })
            .addDecline(
                text = activity.getString(R.string.DcCoupon_DataProtection_Cancel),
                listener = { dialog, _, _ ->
                    decline.invoke()
                    dialog.dismiss()
                })
            .build()
    }
}
