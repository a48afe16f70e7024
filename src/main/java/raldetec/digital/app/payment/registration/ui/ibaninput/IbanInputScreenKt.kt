/*
 * Renders the IBAN entry step of payment registration. It shows a text field, a link to more
 * information and a Verify/Cancel action block, and forwards all input to
 * IbanInputScreen.ViewModel. The view model's State values are read during composition, so a
 * change to the keyboard type or to button enablement recomposes the screen. The action block goes
 * either in the Scaffold bottom bar or inline under the content, depending on whether the software
 * keyboard is visible.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets

import raldetec.digital.app.compose.widget.textfield.RaldetecTextField
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.LocalRegistrationScope
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun IbanInputScreen(
    viewModel: IbanInputScreen.ViewModel,
    editMode: Boolean = false,
) {
    // Because it is keyed on Unit, this runs once when the screen enters composition and not on
    // recomposition, so a later change to editMode is not passed on. Edit mode is set before
    // onScreenEntered is called.
    LaunchedEffect(key1 = Unit) {
        viewModel.setEditMode(editMode)
        viewModel.onScreenEntered()
    }
    val focusManager = LocalFocusManager.current
    val registrationScope = LocalRegistrationScope.current
    // This is reassigned on every recomposition, so the shared registration scope's debug click
    // targets the view model of whichever screen composed last.
    registrationScope.onDeveloperDebugClick.value = {
        viewModel.onDeveloperModeClicked()
    }

    Scaffold(
        // While the keyboard is shown, the actions move into the content instead of the bottom bar.
        bottomBar = {
            if (!LocalWindowInsets.current.ime.isVisible) {
                // This check and the inline one below read the same ime.isVisible value, so the
                // actions appear exactly once: here when the keyboard is hidden, and inside the
                // content when it is shown.
                IbanInputActions(viewModel = viewModel)
            }
        },
        content = { scaffoldPadding ->
            PaymentContentTemplate(
                modifier = Modifier.padding(scaffoldPadding).testTag(IbanInputScreenTestTags.IBAN_INPUT_MAIN),
                headlineText = stringResource(id = R.string.PaymentRegistration_BankAccountInformation_Title),
                descriptionText = stringResource(id = R.string.PaymentRegistration_BankAccountInformation_Subtitle)
            ) {
                // The keyboard type is read from State, so a change builds new KeyboardOptions on
                // recomposition. The Done action submits the same way the Verify button does, then
                // force-clears focus.
                RaldetecTextField(
                    viewModel = viewModel.ibanViewModel,
                    labelRes = R.string.PaymentRegistration_IBAN_Title,
                    keyboardOptions = KeyboardOptions(keyboardType = viewModel.keyboardType.value),
                    keyboardActions = KeyboardActions(onDone = {
                        viewModel.onCheckData()
                        focusManager.clearFocus(true)
                    }),
                    testTag = IbanInputScreenTestTags.IBAN
                )

                HeightSpacer(height = 24.dp)

                // Opens the EWR information screen by passing that destination to the view model's
                // onNavigate callback.
                UnderlineTextBox(
                    modifier = Modifier.testTag(IbanInputScreenTestTags.MORE_INFO_BTN),
                    textView = {
                        Text(stringResource(id = R.string.PaymentRegistration_IBAN_Description))
                    },
                    onClick = {
                        viewModel.onNavigate(PaymentRegistration.NavDestination.EwrInfoScreen)
                    }
                )

                // The spacer separates the inline actions from the link above them.
                if (LocalWindowInsets.current.ime.isVisible) {
                    HeightSpacer(height = 32.dp)
                    IbanInputActions(viewModel = viewModel)
                }
            }
        }
    )
}

/**
 * This Verify and Cancel block is used in both placements. Only Cancel clears focus afterwards.
 * Verify's enabled flag is read from nextButtonEnabled, so the button updates when that state
 * changes.
 */
@Composable
fun IbanInputActions(viewModel: IbanInputScreen.ViewModel) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            text = stringResource(id = R.string.PaymentRegistration_IBAN_VerifyData),
            onClick = {
                viewModel.onCheckData()
            },
            enabled = viewModel.nextButtonEnabled.value,
            modifier = Modifier.testTag(IbanInputScreenTestTags.CHECK_DATA_BTN)
        )

        HeightSpacer(height = 24.dp)

        UnderlineTextBox(
            modifier = Modifier.testTag(IbanInputScreenTestTags.CANCEL_BTN),
            textView = {
                Text(stringResource(id = R.string.PaymentRegistration_Cancel_Btn))
            },
            onClick = {
                viewModel.onCancelClicked()
                focusManager.clearFocus(true)
            }
        )

        HeightSpacer(height = 32.dp)
    }
}
