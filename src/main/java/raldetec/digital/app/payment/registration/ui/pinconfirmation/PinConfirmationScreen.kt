/*
 * Draws the PIN confirmation screen from a view model contract that adds a toast state to the PIN
 * status. Typed digits stay in local Compose state and are forwarded on each change, and the field
 * is marked successful only when pinState is OK. The system back press is consumed while the
 * screen is shown. A message card is overlaid at the top whenever the toast state asks for it.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation

import androidx.compose.runtime.State
import de.raldetec.data.validation.PinStatus
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.personaldata.EditModeViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import raldetec.digital.app.payment.registration.ui.pin.PinBoxTextField
import raldetec.digital.theme.common.MessageCard
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.util.HeightSpacer

interface PinConfirmationScreen {
    interface ViewModel : PaymentRegistration.ViewModel, EditModeViewModel {
        val pinState: State<PinStatus>
        /**
         * Drives the overlaid message card: show toggles it, resId picks the text, and isError
         * picks the icon.
         */
        val toastState: State<ToastData>
        fun onPinChanged(pin: String)
        fun resetPinState()
        fun onCancelClicked()
    }
}

/**
 * Unlike the entry screen, editMode is forwarded to the view model, and the cancel link is shown
 * in both modes.
 */
@Composable
internal fun PinConfirmationScreen(
    viewModel: PinConfirmationScreen.ViewModel,
    editMode: Boolean = false,
) {
    // An enabled handler with an empty body consumes the system back press, so back does nothing
    // on this screen.
    BackHandler(enabled = true) {
        // nothing to do...
    }

    LaunchedEffect(Unit) {
        // setEditMode is only called with true here, so a false argument leaves the view model's
        // earlier setting unchanged.
        if (editMode) {
            viewModel.setEditMode(editMode)
        }
        viewModel.trackScreen()
        // Runs after trackScreen, once per entry into composition, so a status from an earlier
        // visit does not mark the field as successful.
        viewModel.resetPinState()
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Scaffold(
            modifier = Modifier.testTag(PinConfirmationScreenTestTag.PIN_CONFIRMATION_MAIN),
            bottomBar = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    UnderlineTextBox(
                        textView = {
                            Text(text = stringResource(id = R.string.PaymentRegistration_PINConfirmation_Cancel))
                        },
                        onClick = { viewModel.onCancelClicked() },
                    )
                    HeightSpacer(height = 32.dp)
                }
            },
        ) {
            PaymentContentTemplate(
                modifier = Modifier.padding(it),
                headlineText = stringResource(id = R.string.PaymentRegistration_PINConfirmation_Title),
                descriptionText = stringResource(id = R.string.PaymentRegistration_PINConfirmation_Description),
                content = {
                    Column {
                        val pinTextState = remember { mutableStateOf("") }
                        // Only isSuccess is supplied here, unlike the entry screen, which also
                        // passes isError.
                        PinBoxTextField(
                            pin = pinTextState.value,
                            onValueChange = { pin ->
                                pinTextState.value = pin
                                viewModel.onPinChanged(pinTextState.value)
                            },
                            isSuccess = viewModel.pinState.value == PinStatus.OK,
                        )
                    }
                },
            )
        }

        // Placed after the Scaffold inside the Box, so the card draws above the screen content,
        // centred at the top with 32 dp padding.
        if (viewModel.toastState.value.show) {
            MessageCard(
                text = stringResource(id = viewModel.toastState.value.resId),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.TopCenter),
                icon = if (viewModel.toastState.value.isError) {
                    R.drawable.ic_alert
                } else {
                    R.drawable.ic_ok_primary
                },
            )
        }
    }
}

@Preview
@Composable
fun PinConfirmationScreenPreview() {
    PinConfirmationScreen(
        viewModel = object : PinConfirmationScreen.ViewModel {
            override val pinState: MutableState<PinStatus>
                get() = mutableStateOf(PinStatus.UNCOMPLETE)
            // show is false, so the -1 resource id is never passed to stringResource.
            override val toastState: State<ToastData>
                get() = mutableStateOf(ToastData(false, -1))
            // A reference to the no-op ignoreNavigation below, so any navigation request in the
            // preview is dropped.
            override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = ::ignoreNavigation

            override fun onPinChanged(pin: String) {
                // nothing to do
            }

            override fun onCancelClicked() {
                // nothing to do
            }

            override fun setEditMode(active: Boolean) {
                // nothing to do
            }

            override fun resetPinState() {
                // nothing to do
            }

            override fun trackScreen() {
                // nothing to do
            }

            private fun ignoreNavigation(
                destination: PaymentRegistration.NavDestination,
            ) {
                // nothing to do
            }
        },
        editMode = false,
    )
}
