/*
 * Renders a review screen that lists the user's payment registration data. Each row forwards taps
 * to the view model. The PIN, bank account and credit card rows and the SEPA consent switch appear
 * only when their data is present. The footer holds a terms/privacy switch and the send and cancel
 * actions. All state is read from CheckData.ViewModel State properties during composition, so
 * changes there recompose the screen. Every user action goes back out through view model
 * callbacks, and the helper composables below take the view model only to read switch state.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.compose.widget.RaldetecListItem
import raldetec.digital.app.compose.widget.LinkTextItem
import raldetec.digital.app.compose.widget.SwitchLinkItem
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

/**
 * Three setup steps sit around the content: swallowing back presses, resetting the switches on
 * pause, and a one-time load/track/focus effect.
 */
@Composable
fun CheckDataScreen(viewModel: CheckData.ViewModel) {
    val localFocusManager = LocalFocusManager.current

    // Passing true keeps this empty handler enabled for as long as the screen is composed, so the
    // system back gesture is consumed here instead of popping the screen.
    BackHandler(true) {
        // Do nothing to prevent system back.
    }

    // Switch acceptance is cleared every time the host lifecycle pauses, so once the view model
    // applies the reset, both switches show unchecked again after any pause.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            viewModel.resetSwitches()
        }
    }

    // Keyed on Unit, this block runs once when the screen first enters composition, not on every
    // recomposition. Data is requested before the screen is tracked, and clearFocus(true) forces
    // any focus left from a previous screen to drop.
    LaunchedEffect(Unit) {
        viewModel.loadData()
        viewModel.trackScreen()
        localFocusManager.clearFocus(true)
    }

    ContentTemplate(
        modifier = Modifier.testTag("screen_CheckData"),
        headlineText = stringResource(R.string.PaymentRegistration_CheckData_Title),
        subtitle = stringResource(R.string.PaymentRegistration_CheckData_Description),
        content = {
            val data = viewModel.dataState.value

            ListItem(
                headlineText = stringResource(R.string.PaymentRegistration_CheckData_Name),
                subHeadlineText = data.name,
                icon = R.drawable.ic_user,
                onClick = { viewModel.onNameClicked() }
            )

            ListItem(
                headlineText = stringResource(R.string.PaymentRegistration_CheckData_Address),
                subHeadlineText = data.address,
                icon = R.drawable.ic_anschrift,
                onClick = { viewModel.onAddressClicked() },
                modifier = Modifier.testTag("Address")
            )

            ListItem(
                headlineText = stringResource(R.string.PaymentRegistration_CheckData_MobilePhone),
                subHeadlineText = data.phone,
                icon = R.drawable.ic_mobile,
                onClick = { viewModel.onPhoneClicked() }
            )

            if (viewModel.hasPin.value) {
                // The actual PIN is never rendered; the row shows a fixed mask and exists only
                // while the view model reports that a PIN is set.
                ListItem(
                    headlineText = stringResource(R.string.PaymentRegistration_CheckData_PIN),
                    subHeadlineText = "****",
                    icon = R.drawable.ic_pin_safe,
                    onClick = { viewModel.onPinClicked() }
                )
            }

            if (data.iban.isNotEmpty()) {
                // The bank account row and the SEPA switch further down use the same non-empty
                // IBAN check, so an empty IBAN removes both.
                ListItem(
                    headlineText = stringResource(R.string.PaymentRegistration_CheckData_BankAccount),
                    subHeadlineText = data.iban,
                    icon = R.drawable.ic_iban,
                    onClick = { viewModel.onIbanClicked() }
                )
            }

            if (data.cc.isNotEmpty()) {
                // The credit card row appears only for a non-empty card string and, unlike the
                // IBAN, has no consent switch tied to it.
                ListItem(
                    headlineText = stringResource(R.string.PaymentRegistration_CheckData_CreditCard),
                    subHeadlineText = data.cc,
                    icon = R.drawable.icon_ic_credit,
                    onClick = { viewModel.onCreditCardClicked() },
                    modifier = Modifier.testTag("CreditCard")
                )
            }

            HeightSpacer(16.dp)

            if (data.iban.isNotEmpty()) {
                // The switch is controlled: its checked value is read from sepaAccepted while
                // toggles go to onSepaAccepted, so it only changes position if the view model
                // updates that state.
                SepaSwitchItem(
                    onSwitchClicked = { viewModel.onSepaAccepted(it) },
                    onSepaTextClicked = { viewModel.onSepaLinkClicked() },
                    viewModel = viewModel
                )
            }

            TorroroSwitchItem(
                onSwitchClicked = { viewModel.onTorroroAccepted(it) },
                onTermsTextClicked = { viewModel.onTermsTextClicked() },
                onPrivacyTextClicked = { viewModel.onPrivacyTextClicked() },
                viewModel = viewModel
            )

            // Footer
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeightSpacer(32.dp)

                // Both enablement and the loading indicator come from view model state, so the
                // conditions that allow sending are decided in the view model, not here.
                RaldetecButton(
                    style = RaldetecButtonStyle.PRIMARY,
                    text = stringResource(R.string.Button_Send),
                    enabled = viewModel.nextButtonEnabled.value,
                    loading = viewModel.isLoading.value,
                    onClick = { viewModel.sendData() },
                    modifier = Modifier.testTag("Submit")
                )

                HeightSpacer(24.dp)

                // Kotlin's uppercase() is locale-invariant, so the cancel label's casing does not
                // depend on the device locale.
                UnderlineTextBox(
                    textView = {
                        Text(
                            text = stringResource(R.string.Button_Cancel).uppercase()
                        )
                    },
                    onClick = { viewModel.onCancelClicked() }
                )

                HeightSpacer(32.dp)
            }
        }
    )
}

/**
 * Wraps RaldetecListItem with a fixed trailing arrow. A null onClick is replaced by an empty
 * lambda, so the underlying item always receives a non-null handler.
 */
@Composable
fun ListItem(
    headlineText: String,
    subHeadlineText: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {}
) {
    RaldetecListItem(
        headlineText = headlineText,
        subHeadlineText = subHeadlineText,
        leadingIcon = icon,
        trailingIcon = R.drawable.icon_ic_arrow_left,
        modifier = modifier,
        onClick = onClick ?: {}
    )
}

/**
 * Builds a switch whose text carries two links, terms and privacy, each bound to its own callback.
 * Its checked value comes from torroroAccepted, so the switch is controlled and shows a new value
 * only after the view model changes that state.
 */
@Composable
fun TorroroSwitchItem(
    onSwitchClicked: ((Boolean) -> Unit),
    onTermsTextClicked: (() -> Unit),
    onPrivacyTextClicked: (() -> Unit),
    viewModel: CheckData.ViewModel
) {
    val tpTitle = stringResource(R.string.PaymentRegistration_CheckData_TermsAndPrivacy)
    val acTitle = stringResource(R.string.PaymentRegistration_VerifyData_ConditionsLink)
    val pTitle = stringResource(R.string.PaymentRegistration_VerifyData_PrivacyLink)

    val links = listOf(
        LinkTextItem(acTitle) { onTermsTextClicked() },
        LinkTextItem(pTitle) { onPrivacyTextClicked() }
    )

    SwitchLinkItem(
        text = tpTitle,
        linkItems = links,
        onCheckedChange = onSwitchClicked,
        checked = viewModel.torroroAccepted.value,
        testTag = "switch_Terms"
    )
}

/**
 * The SEPA title is inserted as a format argument into the confirmation text and reused as the
 * single link's label, so the linked words come from the same resource as the sentence that
 * contains them.
 */
@Composable
fun SepaSwitchItem(
    onSwitchClicked: ((Boolean) -> Unit),
    onSepaTextClicked: (() -> Unit),
    viewModel: CheckData.ViewModel
) {
    val sTitle = stringResource(R.string.PaymentRegistration_VerifyData_SEPATitle)
    val sTextNew = stringResource(R.string.PaymentRegistration_VerifyData_SEPAConfirmation_Android, sTitle)
    val links = listOf(LinkTextItem(sTitle) { onSepaTextClicked() })

    SwitchLinkItem(
        text = sTextNew,
        linkItems = links,
        onCheckedChange = onSwitchClicked,
        checked = viewModel.sepaAccepted.value,
        testTag = "switch_SepaTerms"
    )
}
