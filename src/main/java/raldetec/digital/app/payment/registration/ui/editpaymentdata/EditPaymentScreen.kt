package raldetec.digital.app.payment.registration.ui.editpaymentdata

import androidx.compose.runtime.MutableState

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

/**
 * View model interface for the edit payment screen. It is implemented by [EditPaymentViewModel].
 */
interface EditPaymentScreen {

    /**
     * The implementation sets isLoading to true while a deregistration request is in flight and
     * back to false when it ends.
     */
    interface ViewModel : PaymentRegistration.ViewModel {
        val isLoading: MutableState<Boolean>

        fun onDeletePaymentConfirmed()
        fun onEditPaymentConfirmed()
    }
}
