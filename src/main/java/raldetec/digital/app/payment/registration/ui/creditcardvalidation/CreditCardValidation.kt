/*
 * Defines what the credit card validation screen and its view model share. The view model exposes
 * the current ValidateState as Compose state, can be preset from a PaymentRegistrationState that
 * arrived with a deep link, and handles validation and the button. The screen takes headline,
 * description and button text directly from the enum constant held in dataState. Adding a state
 * therefore means supplying all three string resources.
 */
package raldetec.digital.app.payment.registration.ui.creditcardvalidation

import androidx.annotation.StringRes
import androidx.compose.runtime.State
import de.raldetec.data.user.PaymentRegistrationState
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

/**
 * MVVM contracts of the credit card validation screen.
 */
interface CreditCardValidation {

    interface ViewModel : PaymentRegistration.ViewModel {
        /**
         * The screen reads this value to choose its texts, so setting a new constant here is
         * enough to switch everything shown.
         */
        val dataState: State<ValidateState>

        /**
         * Presets the screen from a state that arrived with the deep link.
         */
        fun setState(paymentStatus: PaymentRegistrationState)

        fun onValidate()

        fun onButtonClicked()
    }

    /**
     * Each state brings the texts the screen shows for it.
     */
    enum class ValidateState(
        @StringRes val headline: Int,
        @StringRes val description: Int,
        @StringRes val buttonText: Int,
    ) {
        LOADING(
            R.string.PaymentRegistration_CreditCardValidation_Loading_Title,
            R.string.PaymentRegistration_CreditCardValidation_Loading_Description,
            R.string.Button_Ok,
        ),
        PENDING(
            R.string.PaymentRegistration_CreditCardValidation_Pending_Title,
            R.string.PaymentRegistration_CreditCardValidation_Pending_Description,
            R.string.Button_Ok,
        ),
        SUCCESS(
            R.string.PaymentRegistration_CreditCardValidation_Success_Title,
            R.string.PaymentRegistration_CreditCardValidation_Success_Description,
            R.string.Button_Ok,
        ),
        DECLINED(
            R.string.PaymentRegistration_CreditCardValidation_Declined_Title,
            R.string.PaymentRegistration_CreditCardValidation_Declined_Description,
            R.string.Button_Ok,
        ),
        /**
         * USER_CANCELED is the only state with its own button text; every other state uses the
         * shared OK label.
         */
        USER_CANCELED(
            R.string.PaymentRegistration_CreditCardValidation_Canceled_Title,
            R.string.PaymentRegistration_CreditCardValidation_Canceled_Description,
            R.string.PaymentRegistration_CreditCardValidation_Canceled_Button,
        ),
        UNEXPECTED_ERROR(
            R.string.PaymentRegistration_CreditCardValidation_Error_Title,
            R.string.PaymentRegistration_CreditCardValidation_Error_Description,
            R.string.Button_Ok,
        ),
    }
}
