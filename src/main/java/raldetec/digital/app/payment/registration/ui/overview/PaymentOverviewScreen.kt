/*
 * Defines the payment overview screen: its view model contract, the display data for each payment
 * kind, and the composable that renders them. The composable reloads data on every resume. It
 * draws the payment entry only once `viewData` is non-null, and the biometric switch only while
 * `hasActivePayment` is true. Taps and toggles are forwarded to the view model, which owns all the
 * state. A preview pairs the screen with a stub view model.
 */
package raldetec.digital.app.payment.registration.ui.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.compose.widget.RaldetecListItem
import raldetec.digital.app.compose.widget.RaldetecListSwitch
import raldetec.digital.theme.Theme

interface PaymentOverviewScreen {

    /**
     * State objects are read during composition, so writing to them from the view model recomposes
     * the screen.
     */
    interface ViewModel : PaymentRegistration.ViewModel {
        val hasActivePayment: MutableState<Boolean>
        /**
         * Null means no data yet: the header and subtitle still render, but the content body stays
         * empty.
         */
        val viewData: State<ViewData?>
        val isBiometricPaymentEnabled: MutableState<Boolean>

        fun loadData()
        fun onBiometricPaymentEnabledChanged(enabled: Boolean)
    }

    /**
     * Each subclass fixes the type label, icon and biometric label, so only `paymentInfoText`
     * comes from the caller; both kinds currently share the same fingerprint label.
     */
    sealed class ViewData(
        val paymentTypeTextRes: Int,
        val paymentTypeIconRes: Int,
        val paymentInfoText: String,
        val biometricPinTextRes: Int,
    ) {
        class CreditCard(paymentInfoText: String) : ViewData(
            paymentTypeTextRes = R.string.PaymentDetails_CreditCard,
            paymentTypeIconRes = R.drawable.icon_ic_credit,
            paymentInfoText = paymentInfoText,
            biometricPinTextRes = R.string.UserProfile_Security_Biometric_Fingerprint
        )

        class BankAccount(paymentInfoText: String) : ViewData(
            paymentTypeTextRes = R.string.PaymentDetails_BankAccount,
            paymentTypeIconRes = R.drawable.ic_iban,
            paymentInfoText = paymentInfoText,
            biometricPinTextRes = R.string.UserProfile_Security_Biometric_Fingerprint,
        )
    }

}

@Composable
fun PaymentOverviewScreen(viewModel: PaymentOverviewScreen.ViewModel) {
    // loadData runs on each ON_RESUME, including the first display and any return from another
    // screen such as EditPayment, so the shown payment is refreshed after edits.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.loadData()
            else -> {
            }
        }
    }
    Theme {
        ContentTemplate(
            modifier = Modifier.fillMaxSize(),
            headlineText = stringResource(id = R.string.PaymentDetails_Title),
            values = PaddingValues(start = 24.dp),
            subtitle = stringResource(id = R.string.PaymentDetails_Subtitle),
        ) {
            viewModel.viewData.value?.let { viewData ->
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RaldetecListItem(
                        headlineText = stringResource(viewData.paymentTypeTextRes),
                        subHeadlineText = viewData.paymentInfoText,
                        leadingIcon = viewData.paymentTypeIconRes,
                        trailingIcon = R.drawable.ic_edit,
                    ) {
                        // Tapping the payment entry only requests navigation to EditPayment; the
                        // view model's onNavigate decides what happens next.
                        viewModel
                            .onNavigate(PaymentRegistration.NavDestination.EditPayment)
                    }
                }
                // The switch does not change `isBiometricPaymentEnabled` by itself: it shows
                // whatever the view model stores, so a toggle only shows once
                // onBiometricPaymentEnabledChanged writes the new value.
                if (viewModel.hasActivePayment.value) {
                    RaldetecListSwitch(
                        subHeadlineText = stringResource(id = viewData.biometricPinTextRes),
                        iconId = R.drawable.ic_user,
                        checked = viewModel.isBiometricPaymentEnabled.value,
                        onCheckedChange = viewModel::onBiometricPaymentEnabledChanged
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen with a stub in which a credit card is shown and both the active-payment and
 * biometric flags are true, so the list item and the switch both appear.
 */
@Preview
@Composable
fun PaymentScreenPreview() {
    PaymentOverviewScreen(
        object : PaymentOverviewScreen.ViewModel {
            // `remember` is valid here because the anonymous object's initializers run inside the
            // composable function body.
            override val viewData = remember {
                mutableStateOf(
                    PaymentOverviewScreen.ViewData.CreditCard(
                        "XXXX-XXXX-XXXX-3456",
                    )
                )
            }
            override val hasActivePayment: MutableState<Boolean> = mutableStateOf(true)
            override val isBiometricPaymentEnabled = mutableStateOf(true)
            // No-op navigation, so taps in the preview do nothing.
            override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}

            override fun loadData() {}
            override fun onBiometricPaymentEnabledChanged(enabled: Boolean) {}
        }
    )
}
