package raldetec.digital.app.payment.registration.ui.banktransferpending

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

interface BankTransferPendingScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onCloseClicked()
        fun resetPaymentRegistration()
        /**
         * Identification link for the pending bank transfer.
         */
        val url: String
    }
}
