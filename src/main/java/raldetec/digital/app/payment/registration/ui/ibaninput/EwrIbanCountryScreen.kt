package raldetec.digital.app.payment.registration.ui.ibaninput

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

interface EwrIbanCountryScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        /**
         * Callbacks default to no-ops, so implementations override only the events they handle.
         */
        fun onScreenEntered() {}
        fun onPrivacyLinkClicked() {}
        fun onTermsLinkClicked() {}
        fun onPhoneCallClicked() {}
        override fun trackScreen() = super.trackScreen()
    }

    companion object{
        /**
         * These labels are literal German text, not string resources, so they ignore the app
         * locale.
         */
        const val TERMS_AND_CONDITIONS_LINK = "Nutzungs-"
        const val PRIVACY_LINK = "Datenschutzbedingungen"
    }

}
