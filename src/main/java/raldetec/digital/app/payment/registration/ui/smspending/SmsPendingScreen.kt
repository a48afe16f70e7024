/*
 * Renders the SMS-code verification step of payment registration, driven entirely by the nested
 * ViewModel contract: the screen reads its Compose State values and forwards user actions back to
 * it. On first composition it reports the screen view and asks the view model to load data, such
 * as the phone number shown. The send button moves with the keyboard, sitting in the Scaffold
 * bottom bar while the keyboard is hidden and inline under the content while it is shown. The
 * preview feeds the screen a stub view model with fixed values.
 */
package raldetec.digital.app.payment.registration.ui.smspending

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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import raldetec.digital.app.compose.widget.NonClickableRaldetecListItem
import raldetec.digital.app.compose.widget.textfield.RaldetecTextField
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

interface SmsPendingScreen {
    /**
     * Extends the shared registration view model, which supplies onNavigate and the trackScreen
     * call used on entry.
     */
    interface ViewModel : PaymentRegistration.ViewModel {
        val sendButtonEnabled: State<Boolean>
        val smsCodeViewModel: RaldetecTextFieldViewModel
        val phoneNumberState: State<String>

        fun loadData()
        fun onChangePhoneNumberClicked()
        fun onSendClicked()
    }
}

@Composable
fun SmsPendingScreen(
    viewModel: SmsPendingScreen.ViewModel,
) {
    // The Unit key runs this block once each time the screen enters composition, not on every
    // recomposition, so tracking and loading are not repeated when state changes.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
        viewModel.loadData()
    }
    // This tag string matches SmsPendingScreenTestTag.SMS_PENDING_MAIN.
    Scaffold(
        modifier = Modifier.testTag("screen_SMSPending"),
        bottomBar = {
            if (!LocalWindowInsets.current.ime.isVisible) {
                SendButtonSection(viewModel)
            }
        },
    ) {
        PaymentContentTemplate(
            modifier = Modifier.padding(it),
            headlineText = stringResource(id = R.string.PaymentRegistration_BankAccountVerification_Title),
            descriptionText = stringResource(id = R.string.PaymentRegistration_BankAccountVerification_Description),
        ) {
            RaldetecTextField(
                viewModel = viewModel.smsCodeViewModel,
                labelRes = R.string.PaymentRegistration_SMSCode_Title,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel.onSendClicked() }),
            )
            NonClickableRaldetecListItem(
                headlineText = stringResource(id = R.string.PaymentRegistration_BankAccountVerification_MobilePhone),
                subHeadlineText = viewModel.phoneNumberState.value,
                leadingIcon = R.drawable.ic_mobile,
            )
            HeightSpacer(height = 24.dp)
            UnderlineTextBox(
                modifier = Modifier.testTag(SmsPendingScreenTestTag.REENTER_PHONE_NUMBER_MAIN),
                onClick = viewModel::onChangePhoneNumberClicked,
                textView = {
                    Text(
                        text = stringResource(id = R.string.PaymentRegistration_BankAccountVerification_EditMobilePhone),
                        style = localTextStyles().caption1,
                    )
                },
            )
            // With the keyboard open the bottom bar is hidden, so the button is placed inline
            // after a spacer to keep it reachable above the keyboard.
            if (LocalWindowInsets.current.ime.isVisible) {
                HeightSpacer(height = 32.dp)
                SendButtonSection(viewModel)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SmsPendingScreenPreview() {
    // Every getter builds a new state or text field view model on each access, so the preview
    // shows only these static values.
    SmsPendingScreen(object : SmsPendingScreen.ViewModel {
        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
        override val smsCodeViewModel: RaldetecTextFieldViewModel
            get() = RaldetecTextFieldViewModel()
        override val sendButtonEnabled: State<Boolean>
            get() = mutableStateOf(false)

        override val phoneNumberState: State<String>
            get() = mutableStateOf("123")

        override fun loadData() {}
        override fun onChangePhoneNumberClicked() {}
        override fun onSendClicked() {}
    })
}

@Composable
fun SendButtonSection(viewModel: SmsPendingScreen.ViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            text = stringResource(id = R.string.Button_Send),
            enabled = viewModel.sendButtonEnabled.value,
            onClick = viewModel::onSendClicked,
        )
    }
}
