/*
 * Supplies fixed values so the IBAN screen can render in previews: a text keyboard, an enabled
 * next button and a do-nothing navigation callback. Each getter builds a new object on every read,
 * so nothing written to them is kept. The other callbacks fall back to the interface's no-op
 * defaults.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

class IbanInputScreenPreviewViewModel : IbanInputScreen.ViewModel {
    override val ibanViewModel: RaldetecTextFieldViewModel
        get() = RaldetecTextFieldViewModel()
    override val keyboardType: State<KeyboardType>
        get() = mutableStateOf(KeyboardType.Text)
    override val nextButtonEnabled: MutableState<Boolean>
        get() = mutableStateOf(true)
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = { }
}
