package raldetec.digital.app.payment.registration.ui

import androidx.compose.runtime.internal.StabilityInferred
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataCursorPosition

interface PaymentRegistration {
    /**
     * Sealed, so an exhaustive `when` over destinations must handle every subclass, and adding one
     * requires updating each such `when`.
     */
    sealed class NavDestination {
        @StabilityInferred(parameters = 1)
        data class Intro(val clearBackStack: Boolean = false) : NavDestination()
        @StabilityInferred(parameters = 1)
        object PaymentSelection : NavDestination()
        @StabilityInferred(parameters = 1)
        data class SepaMandate(val name: String, val iban: String) : NavDestination()
        @StabilityInferred(parameters = 1)
        object IBAN : NavDestination()
        @StabilityInferred(parameters = 1)
        object CheckData : NavDestination()
        @StabilityInferred(parameters = 1)
        object PinConfirmation : NavDestination()
        @StabilityInferred(parameters = 1)
        object Pin : NavDestination()
        @StabilityInferred(parameters = 1)
        object SmsPending : NavDestination()
        @StabilityInferred(parameters = 1)
        object BankAccountVerification : NavDestination()
        @StabilityInferred(parameters = 1)
        object BankTransferPending : NavDestination()
        @StabilityInferred(parameters = 1)
        object TermsAndCondition : NavDestination()
        @StabilityInferred(parameters = 1)
        object Privacy : NavDestination()
        @StabilityInferred(parameters = 1)
        object CreditCard : NavDestination()
        @StabilityInferred(parameters = 1)
        object CreditCardValidation : NavDestination()
        @StabilityInferred(parameters = 1)
        object Back : NavDestination()
        @StabilityInferred(parameters = 1)
        object EditPayment : NavDestination()
        @StabilityInferred(parameters = 1)
        object BiometricAuth : NavDestination()
        @StabilityInferred(parameters = 1)
        object EnableBiometricPin : NavDestination()
        @StabilityInferred(parameters = 1)
        object LeaveRegistration : NavDestination()
        @StabilityInferred(parameters = 1)
        object MComPayment : NavDestination()
        /**
         * A plain class, not a data class, so two instances are equal only when they are the same
         * object, even if their cursor positions match. The cursor position defaults to STREET.
         */
        @StabilityInferred(parameters = 1)
        class PersonalData(
            val cursorPosition: PersonalDataCursorPosition = PersonalDataCursorPosition.STREET
        ) : NavDestination()
        @StabilityInferred(parameters = 1)
        object ExplainPermission: NavDestination()
        @StabilityInferred(parameters = 1)
        object EwrInfoScreen : NavDestination()
    }

    interface ViewModel {
        /**
         * Mutable, so the owner can assign the navigation handler after the view model is created.
         */
        var onNavigate: (NavDestination) -> Unit

        /**
         * Empty default, so implementers override it only when they need tracking.
         */
        fun trackScreen() {}
    }
}
