/*
 * Adapts a PaymentRegistrationNavController into a (NavDestination) -> Unit callback, which
 * PinScreenRoute assigns to the PIN view model.
 */
package raldetec.digital.app.payment.registration.ui

internal class PinScreenNavigateRef(private val navController: PaymentRegistrationNavController) :
    (PaymentRegistration.NavDestination) -> Unit {

    fun navigate(destination: PaymentRegistration.NavDestination) {
        navController.onNavigate(destination)
    }

    /**
     * Invoking the object as a function delegates to navigate and then to onNavigate.
     */
    override fun invoke(destination: PaymentRegistration.NavDestination) {
        navigate(destination)
    }
}
