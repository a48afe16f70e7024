package raldetec.digital.app.payment.registration.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/* Bound reference to PaymentRegistrationNavController.onNavigate. */
class BankTransferPendingNavigateRef(
    paymentRegistrationNavController: PaymentRegistrationNavController
) : FunctionReferenceImpl(
    1,
    paymentRegistrationNavController,
    PaymentRegistrationNavController::class.java,
    "onNavigate",
    "onNavigate(Ledeka/digital/app/payment/registration/ui/PaymentRegistration\$NavDestination;)V",
    0
),
                                                Function1<PaymentRegistration.NavDestination, Unit> {
    /**
     * Passes each destination to the controller given at construction; the cast holds because that
     * controller is stored as the reference's receiver.
     */
    override fun invoke(p1: PaymentRegistration.NavDestination) =
        (receiver as PaymentRegistrationNavController).onNavigate(p1)
}
