package raldetec.digital.app.payment.registration.ui.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

interface PaymentOverviewScreen {

    interface ViewModel : PaymentRegistration.ViewModel {
        val hasActivePayment: MutableState<Boolean>
        val viewData: State<ViewData>
        val isBiometricPaymentEnabled: MutableState<Boolean>

        fun loadData()
        fun onBiometricPaymentEnabledChanged(it: Boolean)
    }

    /**
     * Each subtype fixes its text and icon resources; only paymentInfoText varies per instance.
     */
    sealed class ViewData(
        val paymentTypeTextRes: Int,
        val paymentTypeIconRes: Int,
        val paymentInfoText: String,
        val biometricPinTextRes: Int,
    ) {
        /**
         * Both subtypes use the same fingerprint text for the biometric option.
         */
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
