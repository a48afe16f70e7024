package raldetec.digital.app.payment.registration.ui

/* Bound reference to PaymentRegistrationNavController.onNavigate. */
class ExplainPermissionNavigateRef(
    private val paymentRegistrationNavController: PaymentRegistrationNavController
) : Function1<PaymentRegistration.NavDestination, Unit> {
    /**
     * Passes each destination to the controller given at construction; the controller is kept in a field.
     */
    override fun invoke(destination: PaymentRegistration.NavDestination) =
        paymentRegistrationNavController.onNavigate(destination)
}
