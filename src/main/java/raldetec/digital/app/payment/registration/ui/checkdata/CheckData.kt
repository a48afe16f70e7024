/*
 * Declares the contract the check-data screen depends on: Compose State values for the shown
 * payment data, both consent switches, PIN presence, submit enablement and loading, plus callbacks
 * for field clicks, consent toggles, cancel and submit. It extends PaymentRegistration.ViewModel,
 * so implementations must also supply that interface's members.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.runtime.State
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

interface CheckData {
    interface ViewModel : PaymentRegistration.ViewModel {
        val dataState: State<PaymentDataHolder>
        val torroroAccepted: State<Boolean>
        val sepaAccepted: State<Boolean>
        val hasPin: State<Boolean>
        val nextButtonEnabled: State<Boolean>
        val isLoading: State<Boolean>

        fun loadData()
        fun onAddressClicked()
        fun onNameClicked()
        fun onPhoneClicked()
        fun onIbanClicked()
        fun onCreditCardClicked()
        fun onPinClicked()
        fun onSepaLinkClicked()
        fun onTermsTextClicked()
        fun onPrivacyTextClicked()
        fun onTorroroAccepted(accepted: Boolean)
        fun onSepaAccepted(accepted: Boolean)
        fun onCancelClicked()
        fun sendData()
        fun resetSwitches()
    }
}
