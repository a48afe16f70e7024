/*
 * Shows the result of a card validation step as a Compose screen whose content follows the view
 * model's dataState. While the state is LOADING it shows a centred loading animation and no
 * button. In every other state it shows the state's headline and description with one primary
 * button. Validation starts once on entry only when no PaymentRegistrationState is passed, and the
 * back button is disabled throughout. The previews pin the screen to one fixed state through a
 * stub view model.
 */
package raldetec.digital.app.payment.registration.ui.creditcardvalidation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.app.R
import de.raldetec.data.user.PaymentRegistrationState

import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.widget.LoadingAnimation

@Composable
fun CreditCardValidationScreen(
    viewmodel: CreditCardValidation.ViewModel,
    state: PaymentRegistrationState? = null
) {
    // Back presses are consumed and ignored on this screen
    BackHandler(enabled = true) {}

    // Keyed on Unit, this effect runs once when the screen enters composition, so later
    // recompositions caused by dataState changes do not start validation again.
    LaunchedEffect(key1 = Unit) {
        if (state == null) {
            viewmodel.onValidate()
        }
    }

    // Reading value during composition subscribes the screen, so each new ValidateState recomposes
    // both the bottom bar and the content.
    val dataState = viewmodel.dataState.value

    Scaffold(
        bottomBar = {
            if (dataState != CreditCardValidation.ValidateState.LOADING) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY,
                        text = stringResource(id = dataState.buttonText),
                        onClick = { viewmodel.onButtonClicked() }
                    )
                }
            }
        }
    ) { paddingValues ->
        ContentTemplate(
            Modifier.padding(paddingValues),
            headlineText = stringResource(id = dataState.headline),
            subtitle = stringResource(id = dataState.description)
        ) {
            // Only LOADING adds body content. Every other state relies on the headline and
            // subtitle that ContentTemplate already shows.
            when (dataState) {
                CreditCardValidation.ValidateState.LOADING -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LoadingAnimation(
                            modifier = Modifier
                                .width(dimensionResource(id = R.dimen.Animation_Loading_Large))
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}

// PREVIEWS
@Preview
@Composable
fun CreditCardValidationScreenPreviewSuccess() {
    // The previews pass no state, so the launched effect calls the stub's onValidate, which does
    // nothing, and the chosen state stays on screen.
    CreditCardValidationScreen(createPreviewViewModel(CreditCardValidation.ValidateState.SUCCESS))
}

@Preview
@Composable
fun CreditCardValidationScreenPreviewFailed() {
    CreditCardValidationScreen(createPreviewViewModel(CreditCardValidation.ValidateState.DECLINED))
}

@Preview
@Composable
fun CreditCardValidationScreenPreviewLoading() {
    CreditCardValidationScreen(createPreviewViewModel(CreditCardValidation.ValidateState.LOADING))
}

/**
 * Every read of dataState returns a new state holding the same fixed value. All callbacks are
 * no-ops, so buttons and navigation do nothing in previews.
 */
private fun createPreviewViewModel(state: CreditCardValidation.ValidateState) = object : CreditCardValidation.ViewModel {
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
    override val dataState: State<CreditCardValidation.ValidateState>
        get() = mutableStateOf(state)
    override fun trackScreen() {}
    override fun setState(paymentStatus: PaymentRegistrationState) {}
    override fun onValidate() {}
    override fun onButtonClicked() {}
}
