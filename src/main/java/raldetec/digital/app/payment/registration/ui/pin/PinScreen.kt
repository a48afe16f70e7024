/*
 * Declares the contract a PIN-entry view model must meet and draws the PIN entry screen from it.
 * The typed text lives in local Compose state, each change goes to the view model, and pinState
 * read back colours the field and the three rule hints. On first composition the status is reset
 * and a screen view is recorded. Outside edit mode the bottom bar offers a cancel link.
 */
package raldetec.digital.app.payment.registration.ui.pin

import androidx.compose.runtime.State
import de.raldetec.data.validation.PinStatus
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.personaldata.EditModeViewModel
import androidx.compose.foundation.layout.Arrangement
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
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.util.HeightSpacer

interface PinScreen {
    /**
     * Implementers also supply trackScreen, onNavigate and setEditMode from the two parent
     * interfaces, as the preview object shows.
     */
    interface ViewModel : PaymentRegistration.ViewModel, EditModeViewModel {
        val pinState: State<PinStatus>
        fun onPinChanged(pin: String)
        fun resetPinState()
        fun onCancelClicked()
        fun onNavigateBack()
    }
}

/**
 * editMode only decides whether the cancel link is shown; it is not passed to the view model here.
 */
@Composable
fun PinScreen(viewModel: PinScreen.ViewModel, editMode: Boolean = false) {
    // Keyed on Unit, so it runs once per entry into composition, not on recomposition; resetting
    // clears a status left in the view model from an earlier visit.
    LaunchedEffect(Unit) {
        viewModel.resetPinState()
        viewModel.trackScreen()
    }

    Scaffold(
        modifier = Modifier.testTag("screen_PINInput"),
        bottomBar = { PinScreenBottomBar(viewModel, editMode) },
        content = { paddingValues ->
            PaymentContentTemplate(
                modifier = Modifier.padding(paddingValues),
                headlineText = stringResource(R.string.PaymentRegistration_PIN_Title),
                descriptionText = stringResource(R.string.PaymentRegistration_PIN_Description),
            ) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // The typed digits live here rather than in the view model; remember keeps
                    // them across recompositions, but they start empty each time the screen enters
                    // composition.
                    val state = remember { mutableStateOf("") }
                    // OK and UNCOMPLETE are the only non-error states, so a short PIN is not shown
                    // as wrong, while a rule breach such as SEQUENCE marks the field as an error.
                    val isError = when (viewModel.pinState.value) {
                        de.raldetec.data.validation.PinStatus.OK,
                        de.raldetec.data.validation.PinStatus.UNCOMPLETE -> false

                        else -> true
                    }
                    // Each keystroke updates the local text first and then passes the same value
                    // to onPinChanged, whose new status is read back on the next recomposition.
                    PinBoxTextField(
                        pin = state.value,
                        onValueChange = {
                            state.value = it
                            viewModel.onPinChanged(state.value)
                        },
                        isError = isError,
                        isSuccess = viewModel.pinState.value == de.raldetec.data.validation.PinStatus.OK
                    )
                    HeightSpacer(32.dp)
                    Theme(ThemeData.Neutral()) {
                        Text(
                            text = stringResource(R.string.PaymentRegistration_PINValidation_Title),
                            style = localTextStyles().caption2
                        )
                        // Only one status is held at a time, so at most one of these three rows
                        // uses the error colour; pinState SEQUENCE, for example, reddens only the
                        // no-sequence row.
                        showValidationRow(
                            stringResource(R.string.PaymentRegistration_PINValidation_EqualNumbers),
                            viewModel.pinState.value == de.raldetec.data.validation.PinStatus.EQUAL_NUMBERS
                        )
                        showValidationRow(
                            stringResource(R.string.PaymentRegistration_PINValidation_NoSequence),
                            viewModel.pinState.value == de.raldetec.data.validation.PinStatus.SEQUENCE
                        )
                        showValidationRow(
                            stringResource(R.string.PaymentRegistration_PINValidation_OnlyTwoNumbers),
                            viewModel.pinState.value == de.raldetec.data.validation.PinStatus.ONLY_TWO_NUMBERS
                        )
                    }
                }
            }
        }
    )
}

/**
 * Shows one rule hint in caption2, swapping only the colour to the theme's error colour when that
 * rule is broken.
 */
@Composable
private fun showValidationRow(text: String, isError: Boolean) {
    val style = if (isError) localTextStyles().caption2.copy(
        color = localColors().error
    ) else localTextStyles().caption2
    Text(
        text = text,
        style = style
    )
}

/**
 * In edit mode the column stays empty; otherwise it shows a cancel link that calls
 * onCancelClicked, with 32 dp of space below.
 */
@Composable
fun PinScreenBottomBar(
    viewModel: PinScreen.ViewModel,
    editMode: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!editMode) {
            UnderlineTextBox(
                textView = { Text("Abbrechen") },
            ) {
                viewModel.onCancelClicked()
            }
            HeightSpacer(32.dp)
        }
    }
}

@Composable
@Preview
fun PinScreenPreview() {
    PinScreen(previewViewModel, false)
}

@Composable
@Preview
fun PinScreenEditPreview() {
    PinScreen(previewViewModel, true)
}

// For previews only
private val previewViewModel = object : PinScreen.ViewModel {
    // Returns a new UNCOMPLETE state on every read, so the preview always shows an unfinished PIN
    // with no error.
    override val pinState: MutableState<PinStatus>
        get() = mutableStateOf(de.raldetec.data.validation.PinStatus.UNCOMPLETE)

    override fun resetPinState() = Unit
    override fun onPinChanged(pin: String) = Unit
    override fun onCancelClicked() = Unit
    override fun setEditMode(active: Boolean) = Unit

    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = { }

    override fun trackScreen() = Unit
    override fun onNavigateBack() = Unit
}
