/*
 * Builds the payment method selection screen in Compose: a secondary-themed scaffold with a
 * headline and description, a bank account (IBAN) option row, a credit card option row, and a
 * cancel button in the bottom bar. Every user action is forwarded to the
 * PaymentSelection.ViewModel. Choosing a row passes the matching PaymentMethod value, and cancel
 * calls onCancelClicked. On first composition the screen reports itself for tracking and turns the
 * status bar white. Test tags on the scaffold, the two rows and the cancel button let UI tests
 * find them.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreenTestTags.CANCEL_BTN
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreenTestTags.LINK_BANK_ACCOUNT_BTN
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreenTestTags.LINK_CREDIT_CARD_BTN
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreenTestTags.PAYMENT_SELECTION
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.UnderlineTextBox

/**
 * Label content of the cancel button.
 */
internal val cancelButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.Button_Cancel),
        style = localTextStyles().caption1,
    )
}

/**
 * Fixes the logo set to the two card brands and tags the row with LINK_CREDIT_CARD_BTN; the
 * headline text and click handler come from the caller.
 */
@Composable
fun CreditCardMethodItem(headlineText: String, onClick: () -> Unit) {
    PaymentMethodItem(
        headlineText,
        listOf(R.drawable.visa, R.drawable.mastercard),
        onClick,
        modifier = Modifier.testTag(LINK_CREDIT_CARD_BTN)
    )
}

/**
 * Works like CreditCardMethodItem but uses a single SEPA logo and the LINK_BANK_ACCOUNT_BTN tag.
 */
@Composable
fun IbanMethodItem(headlineText: String, onClick: () -> Unit) {
    PaymentMethodItem(
        headlineText,
        listOf(R.drawable.img_img_payment_sepa),
        onClick,
        modifier = Modifier.testTag(LINK_BANK_ACCOUNT_BTN)
    )
}

@Composable
fun PaymentSelectionScreen(viewModel: PaymentSelection.ViewModel) {

    // use this to theme system UI elements like status bar or navigation bar.
    val systemUiController = rememberSystemUiController()

    // Because it is keyed on Unit, this effect runs once when the screen enters composition and
    // not on later recompositions, so tracking fires once and the status bar colour is set once
    // each time the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()

        systemUiController.setStatusBarColor(Color.White)
    }
    Theme(ThemeData.Secondary()) {
        Scaffold(
            modifier = Modifier.testTag(PAYMENT_SELECTION),
            bottomBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Cancel is the only control in the bottom bar; it is centred horizontally and
                    // lifted 32dp from the bottom edge.
                    UnderlineTextBox(
                        modifier = Modifier.testTag(CANCEL_BTN),
                        textView = { Text(stringResource(R.string.PaymentRegistration_Common_Cancel)) },
                        onClick = {
                            viewModel.onCancelClicked()
                        },
                    )
                }
            }
        ) { paddingValues ->
            ContentTemplate(
                Modifier.padding(paddingValues),
                headlineText = stringResource(id = R.string.PaymentRegistration_PaymentMethodSelection_Title),
                values = PaddingValues(start = 24.dp, end = 0.dp),
                subtitle = stringResource(id = R.string.PaymentRegistration_PaymentMethodSelection_Description),
            ) {
                // The rows appear in this order, bank account above credit card. Each trailing
                // lambda is the row's onClick and passes the enum value the view model uses to
                // tell the choices apart.
                IbanMethodItem(
                    stringResource(id = R.string.PaymentRegistration_PaymentMethodSelection_Option_Sepa),
                ) {
                    viewModel.onPaymentMethodSelected(PaymentSelectionViewModel.PaymentMethod.IBAN)
                }
                CreditCardMethodItem(
                    stringResource(id = R.string.PaymentRegistration_PaymentMethodSelection_Option_CreditCard),
                ) {
                    viewModel.onPaymentMethodSelected(PaymentSelectionViewModel.PaymentMethod.CREDIT_CARD)
                }
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun PaymentSelectionScreenPreview() {
    // The preview supplies a view model whose callbacks do nothing and whose onNavigate is an
    // empty lambda, so the layout renders without navigation or tracking.
    PaymentSelectionScreen(object : PaymentSelection.ViewModel {
        override fun onPaymentMethodSelected(paymentMethod: PaymentSelectionViewModel.PaymentMethod) {}
        override fun onCancelClicked() {}
        override fun trackScreen() {}

        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
    })
}
