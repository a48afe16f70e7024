/*
 * Defines the view-model contract for the personal-data form, combining the developer,
 * payment-registration and edit-mode contracts. Each input field gets its own text-field view
 * model. Compose State values let the UI observe whether the next button is enabled, the initial
 * keyboard visibility and the salutation options. The callbacks carry screen entry, keyboard
 * changes, salutation choice and the next and cancel actions back to the view model.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import androidx.compose.runtime.State
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.widget.DeveloperViewModel

interface PersonalDataScreen {
    interface ViewModel : DeveloperViewModel, PaymentRegistration.ViewModel, EditModeViewModel {
        val nameViewModel: RaldetecTextFieldViewModel
        val foreNameViewModel: RaldetecTextFieldViewModel

        val streetViewModel: RaldetecTextFieldViewModel
        val streetNoViewModel: RaldetecTextFieldViewModel
        val cityViewModel: RaldetecTextFieldViewModel
        val zipCodeViewModel: RaldetecTextFieldViewModel
        val phoneNumberViewModel: RaldetecTextFieldViewModel
        val birthdayViewModel: RaldetecTextFieldViewModel

        val nextButtonEnabled: State<Boolean>
        val wasKeyboardInitiallyVisible: State<Boolean>

        val salutationItems: State<List<PersonalDataViewModel.SalutationItem>>
        /**
         * Nullable, so the form can show no selected salutation.
         */
        val selectedSalutationItem: State<PersonalDataViewModel.SalutationItem?>
        fun setSelectedSalutationItem(salutationItem: PersonalDataViewModel.SalutationItem)

        fun onKeyboardVisibilityChanged(isKeyBoardVisible: Boolean)

        fun onScreenEntered()
        fun onNextButtonClicked()
        fun onCancelClicked()
    }
}
