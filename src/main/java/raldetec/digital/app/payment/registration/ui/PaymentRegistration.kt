/*
 * Models the payment registration flow's navigation as a sealed set of destinations, some carrying
 * data for the target screen. A view model reports the next destination through a callback it
 * exposes.
 */
package raldetec.digital.app.payment.registration.ui

import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataCursorPosition

interface PaymentRegistration {
    sealed class NavDestination {
        /**
         * clearBackStack defaults to false, so a bare Intro() carries false.
         */
        data class Intro(val clearBackStack: Boolean = false) : NavDestination()
        object PaymentSelection : NavDestination()
        /**
         * Holds the name and IBAN as plain strings, and, as a data class, compares equal by these
         * values.
         */
        data class SepaMandate(val name: String, val iban: String) : NavDestination()
        object IBAN : NavDestination()
        object CheckData : NavDestination()
        object PinConfirmation : NavDestination()
        object Pin : NavDestination()
        object SmsPending : NavDestination()
        object BankAccountVerification : NavDestination()
        object BankTransferPending : NavDestination()
        object TermsAndCondition : NavDestination()
        object Privacy : NavDestination()
        object CreditCard : NavDestination()
        object CreditCardValidation : NavDestination()
        object Back : NavDestination()
        object EditPayment : NavDestination()
        object BiometricAuth : NavDestination()
        object EnableBiometricPin : NavDestination()
        object LeaveRegistration : NavDestination()
        object MComPayment : NavDestination()
        /**
         * A plain class rather than a data class, so two instances with the same cursor position
         * are not equal; the cursor defaults to STREET.
         */
        class PersonalData(
            val cursorPosition: PersonalDataCursorPosition = PersonalDataCursorPosition.STREET
        ) : NavDestination()
        object ExplainPermission: NavDestination()
        object EwrInfoScreen : NavDestination()
    }

    interface ViewModel {
        /**
         * Declared var with no default, so an implementation must supply an initial handler, and
         * the handler can later be replaced.
         */
        var onNavigate: (NavDestination) -> Unit

        /**
         * The default body does nothing, so implementations need not override it.
         */
        fun trackScreen() {}
    }
}
