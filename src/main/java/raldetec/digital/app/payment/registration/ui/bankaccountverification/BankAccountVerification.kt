package raldetec.digital.app.payment.registration.ui.bankaccountverification

import androidx.annotation.StringRes
import androidx.compose.runtime.State
import de.raldetec.analytics.data.Page
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

/**
 * MVVM contracts of the bank account verification screen.
 */
interface BankAccountVerificationScreen {

    interface ViewModel {
        var onNavigate: (PaymentRegistration.NavDestination) -> Unit
        val verificationState: State<VerificationState>
        fun trackScreen(page: Page)
        fun onCloseClicked()

        /**
         * Finishes the bank sign-up with the SMS code and shows the outcome.
         */
        fun onValidate()
    }

    /**
     * Each state brings the headline and description the screen shows for it.
     */
    enum class VerificationState(@StringRes val title: Int, @StringRes val description: Int) {
        LOADING(
            R.string.PaymentRegistration_BankAccountVerification_Loading_Title,
            R.string.PaymentRegistration_BankAccountVerification_Loading_Description,
        ),
        FAILURE(
            R.string.PaymentRegistration_BankAccountVerification_Failure_Title,
            R.string.PaymentRegistration_BankAccountVerification_Failure_Description,
        ),
        SUCCESS(
            R.string.PaymentRegistration_BankAccountVerification_Success_Title,
            R.string.PaymentRegistration_BankAccountVerification_Success_Description,
        ),
    }
}
