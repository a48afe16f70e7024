/*
 * Defines what the IBAN entry screen needs from its view model. It combines the payment
 * registration, developer and edit-mode contracts with the IBAN field's own view model and
 * observable keyboard and button state. Callbacks default to doing nothing.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.KeyboardType

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.personaldata.EditModeViewModel
import raldetec.digital.widget.DeveloperViewModel

interface IbanInputScreen {
    interface ViewModel : PaymentRegistration.ViewModel, DeveloperViewModel, EditModeViewModel {
        val ibanViewModel: RaldetecTextFieldViewModel
        val keyboardType: State<KeyboardType>
        val nextButtonEnabled: State<Boolean>

        /**
         * This default no-op is what runs when an implementation does not override it, including
         * when the Done key is pressed.
         */
        fun onCheckData() {}
        fun onScreenEntered() {}
        fun onCancelClicked() {}
    }
}
