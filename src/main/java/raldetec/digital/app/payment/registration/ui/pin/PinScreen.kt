package raldetec.digital.app.payment.registration.ui.pin

import androidx.compose.runtime.State

import de.raldetec.data.validation.PinStatus

import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.personaldata.EditModeViewModel

interface PinScreen {
    /**
     * Read-only State lets the UI observe pinState while only the view model writes it.
     */
    interface ViewModel : PaymentRegistration.ViewModel, EditModeViewModel {
        val pinState: State<PinStatus>
        fun onPinChanged(pin: String)
        fun resetPinState()
        fun onCancelClicked()
        /**
         * Implementations choose the back target, so the screen need not know about edit mode.
         */
        fun onNavigateBack()
    }
}
