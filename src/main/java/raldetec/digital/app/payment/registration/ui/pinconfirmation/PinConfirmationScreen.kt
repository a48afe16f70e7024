package raldetec.digital.app.payment.registration.ui.pinconfirmation

import androidx.compose.runtime.State

import de.raldetec.data.validation.PinStatus

import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.personaldata.EditModeViewModel

interface PinConfirmationScreen {
    interface ViewModel : PaymentRegistration.ViewModel, EditModeViewModel {
        val pinState: State<PinStatus>
        /**
         * Holds null whenever there is no toast data.
         */
        val toastState: State<ToastData?>
        fun onPinChanged(pin: String)
        fun resetPinState()
        fun onCancelClicked()
    }
}
