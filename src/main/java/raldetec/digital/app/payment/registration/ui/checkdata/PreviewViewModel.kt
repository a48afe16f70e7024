/*
 * Supplies a fixed, non-interactive CheckData.ViewModel for previewing CheckDataScreen. Every
 * action method is empty and every state property returns hard-coded values. Because each getter
 * builds a new mutableStateOf on every access, nothing written or toggled persists, and the
 * preview keeps showing the same rows with both switches off and sending disabled.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

class PreviewViewModel : CheckData.ViewModel {

    /**
     * The default handler ignores every destination; because it is a var, a preview host can
     * replace it.
     */
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}

    /**
     * The sample values are passed positionally, so their order must match PaymentDataHolder's
     * constructor; the last one is empty.
     */
    override val dataState: State<PaymentDataHolder>
        get() = mutableStateOf(
            PaymentDataHolder(
                "Erika Mustermann",
                "Musterstr \n1235 Musterstadt",
                "+49 (0) 170 123 456 78",
                "DE 41 5001 0517 0123 4567 89",
                ""
            )
        )
    /**
     * The type is MutableState to satisfy the interface, but any write lands on a throwaway
     * instance, since the getter creates a fresh one on each read.
     */
    override val nextButtonEnabled: MutableState<Boolean>
        get() = mutableStateOf(false)
    override val hasPin: State<Boolean>
        get() = mutableStateOf(true)
    override val torroroAccepted: State<Boolean>
        get() = mutableStateOf(false)
    override val sepaAccepted: State<Boolean>
        get() = mutableStateOf(false)
    override val isLoading: State<Boolean>
        get() = mutableStateOf(false)

    override fun loadData() {
    }

    override fun onNameClicked() {
    }

    override fun onAddressClicked() {
    }

    override fun onPhoneClicked() {
    }

    override fun onPinClicked() {
    }

    override fun onIbanClicked() {
    }

    override fun onCreditCardClicked() {
    }

    override fun onTorroroAccepted(accepted: Boolean) {
    }

    override fun onTermsTextClicked() {
    }

    override fun onPrivacyTextClicked() {
    }

    override fun onSepaAccepted(accepted: Boolean) {
    }

    override fun onSepaLinkClicked() {
    }

    override fun resetSwitches() {
    }

    override fun trackScreen() {
    }

    override fun sendData() {
    }

    override fun onCancelClicked() {
    }
}
