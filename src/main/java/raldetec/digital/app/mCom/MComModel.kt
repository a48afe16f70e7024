package raldetec.digital.app.mCom

import androidx.compose.runtime.State

import de.raldetec.data.user.PaymentRegistrationState
import de.rentavex.mComSDK.domain.ZWCustomerDetails
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationError

import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe

/**
 * View model contract used by the mCom activity and fragment.
 */
interface MComModel {
    interface ViewModel : PaymentRegistration.ViewModel {

        /**
         * This state hold validation information about all data which needed by payment registration user interface
         */
        val dataState: State<CreditCardValidation.ValidateState>

        /**
         * Its customerId is sent in the token request and must parse as a UUID for registration.
         */
        val user: CustomerServiceMe

        /**
         * May be null; registration asserts it non-null.
         */
        val customerDetails: ZWCustomerDetails?


        /**
         * Sets the user entered registration data (first name, last name and phone)
         */
        fun setRegistrationData(firstname: String, lastName: String, phone: String)

        /**
         * Sets the current payment registration state
         */
        fun setState(paymentStatus: PaymentRegistrationState)

        /**
         * Both values may be null.
         */
        fun onRegistrationSuccess(jwtToken: String?, applicationId: String?)


        /**
         * The error may be null.
         */
        fun onRegistrationFailure(error: PaymentTokenRegistrationError?)
    }
}
