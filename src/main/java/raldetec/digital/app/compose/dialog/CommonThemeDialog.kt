/*
 * Shows a ThemeDialog whose title, message and button labels all come from string resources, with
 * a TwoVerticalButton as its content. Tapping outside or pressing cancel calls the dismiss
 * callback directly. The primary button calls the navigate callback and then the dismiss callback.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import raldetec.digital.app.compose.R

@Composable
fun ShowPushDisabledDialog(onDialogDismissed: () -> Unit, onNavigate: () -> Unit) {
    // Navigation runs before dismissal, so the caller's navigate action fires while the dialog is
    // still shown.
    fun runNavigateAndDismiss(onNavigate: () -> Unit, onDialogDismissed: () -> Unit) {
        onNavigate()
        onDialogDismissed()
    }

    ThemeDialog(
        title = stringResource(id = R.string.UserProfile_Notifications_NotAuthorized_Title),
        sequence = stringResource(id = R.string.UserProfile_Notifications_NotAuthorized_Message),
        onDismissRequest = onDialogDismissed,
        content = {
            TwoVerticalButton(
                primaryText = stringResource(id = R.string.UserProfile_Notifications_NotAuthorized_SettingsButton),
                secondaryText = stringResource(id = R.string.Button_Cancel),
                primaryOnClick = { runNavigateAndDismiss(onNavigate, onDialogDismissed) },
                secondaryOnClick = onDialogDismissed
            )
        }
    )
}



@Preview
@Composable
fun ShowPushDisabledDialogPreview() {
    // Empty lambdas make both buttons do nothing in the preview.
    ShowPushDisabledDialog(onDialogDismissed = {}, onNavigate = {})
}
