/*
 * Adapts a PaymentRegistrationNavController into a (NavDestination) -> Unit callback, which
 * SetupBiometricAuthRoute assigns to its view model.
 */
package raldetec.digital.app.payment.registration.ui

internal class SetupBiometricAuthNavigateRef(private val navController: PaymentRegistrationNavController) :
    (PaymentRegistration.NavDestination) -> Unit {

    fun navigate(destination: PaymentRegistration.NavDestination) {
        navController.onNavigate(destination)
    }

    /**
     * Function-call syntax routes through navigate, so both entry points reach onNavigate
     * identically.
     */
    override fun invoke(destination: PaymentRegistration.NavDestination) {
        navigate(destination)
    }
}
