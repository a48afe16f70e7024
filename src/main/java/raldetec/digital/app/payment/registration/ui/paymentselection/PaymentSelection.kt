/*
 * Declares the view model contract for the payment method selection screen, adding cancel and
 * method-choice callbacks to the shared registration view model.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

/**
 * MVVM contracts
 */
interface PaymentSelection {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onCancelClicked()
        fun onPaymentMethodSelected(paymentMethod: PaymentSelectionViewModel.PaymentMethod)
    }
}
