package raldetec.digital.app.payment.registration.ui.intro

import androidx.compose.runtime.State

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

interface IntroScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onEnteredScreen()
        fun onRegisterClicked()
        fun onFinish()
        /**
         * Read-only State, so the screen observes loading but cannot change it.
         */
        val loading: State<Boolean>
    }
}
