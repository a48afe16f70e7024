package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.runtime.State
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.widget.DeveloperViewModel

/**
 * Contract for the credit card input screen, with one text field model per card input.
 */
interface CreditCardScreen {

    interface ViewModel :
        PaymentRegistration.ViewModel, DeveloperViewModel, CreditCardDebugMode {
        val holderViewModel: RaldetecTextFieldViewModel
        val cardNumberViewModel: RaldetecTextFieldViewModel
        val validUntilViewModel: RaldetecTextFieldViewModel
        val cvcViewModel: RaldetecTextFieldViewModel
        val allTextFieldsValid: State<Boolean>
        val loading: State<Boolean>
        val showCvcPopUp: State<Boolean>

        /**
         * Each scanned value is nullable, so each one must be handled on its own.
         */
        fun onCardScanned(holderName: String?, number: String?, validUntil: String?)

        fun onCameraPermissionDeniedPermanently()

        fun onScreenStarted()

        fun stop()

        fun onCancelClicked()

        fun onVerifyDataClicked()

        fun onCvcIconClicked()
    }
}
