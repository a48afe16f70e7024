/*
 * Shows the outcome of a bank account check driven by a view model. The screen asks the view model
 * to validate once, then reads its verification state and renders shared content with that state's
 * title and description strings. While loading it shows an animation, no close button and tracks
 * no page. Failure and success each track their own analytics page and show a primary close button
 * that calls the view model. The preview passes a stub view model held in the loading state.
 */
package raldetec.digital.app.payment.registration.ui.bankaccountverification

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.analytics.data.Page

import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.widget.LoadingAnimation

@Composable
fun BankAccountVerificationScreen(viewModel: BankAccountVerificationScreen.ViewModel) {

    // Keyed on Unit, this runs once each time the screen enters composition, so recompositions
    // caused by state changes do not start validation again.
    LaunchedEffect(Unit) {
        viewModel.onValidate()
    }

    // Reading value subscribes this composable to the state, so a move such as LOADING to SUCCESS
    // recomposes it and selects a new branch.
    val state = viewModel.verificationState.value
    when (state) {
        // The page is null here so nothing is tracked until a final result is known.
        BankAccountVerificationScreen.VerificationState.LOADING ->
            BankAccountVerificationContent(state.title, state.description, viewModel, null)
        BankAccountVerificationScreen.VerificationState.FAILURE ->
            BankAccountVerificationContent(state.title, state.description, viewModel, Page.PAYMENT_REGISTRATION_SEPA_DECLINED)
        BankAccountVerificationScreen.VerificationState.SUCCESS ->
            BankAccountVerificationContent(state.title, state.description, viewModel, Page.PAYMENT_REGISTRATION_SUCCESSFUL)
    }
}

@Preview(showBackground = true)
@Composable
fun BankAccountVerificationScreenPreview() {
    BankAccountVerificationScreen(object : BankAccountVerificationScreen.ViewModel {
        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
        override fun trackScreen(page: Page) = Unit
        // Each read builds a fresh state holding LOADING, which is enough because the preview
        // never changes it.
        override val verificationState: State<BankAccountVerificationScreen.VerificationState>
            get() = mutableStateOf(BankAccountVerificationScreen.VerificationState.LOADING)
        override fun onCloseClicked() = Unit
        override fun onValidate() = Unit
    })
}

@Composable
fun BankAccountVerificationContent(@StringRes title: Int, @StringRes description: Int, viewModel: BankAccountVerificationScreen.ViewModel, page: Page?) {
    // Each when branch is a separate call site, so going from loading to a result composes this
    // content anew and the effect fires once with that branch's page.
    LaunchedEffect(Unit) {
        page?.let { viewModel.trackScreen(page) }
    }

    Scaffold(
        bottomBar = {
            if (viewModel.verificationState.value != BankAccountVerificationScreen.VerificationState.LOADING) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 48.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY,
                        text = stringResource(R.string.Button_Close),
                        onClick = viewModel::onCloseClicked
                    )
                }
            }
        }
    ) { paddingValues ->
        ContentTemplate(
            Modifier.padding(paddingValues),
            headlineText = stringResource(title),
            subtitle = stringResource(description)
        ) {
            // The spinner sits inside the template under the headline and subtitle, filling the
            // remaining space and centred.
            if (viewModel.verificationState.value == BankAccountVerificationScreen.VerificationState.LOADING) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    LoadingAnimation(
                        modifier = Modifier
                            .width(dimensionResource(id = de.raldetec.app.R.dimen.Animation_Loading_Large))
                            .padding(top = 64.dp)
                    )
                }
            }
        }
    }
}
