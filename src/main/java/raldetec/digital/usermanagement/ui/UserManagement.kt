/*
 * Defines how screen view models ask for navigation. A view model exposes an onNavigate callback
 * that the navigation graph assigns, and it passes one value from the closed NavDestination set to
 * request a screen, an external app or a close.
 */
package raldetec.digital.usermanagement.ui

import android.content.ActivityNotFoundException
import raldetec.digital.widget.DeveloperViewModel

sealed interface UserManagement {

    interface ViewModel : DeveloperViewModel {
        var onNavigate: (NavDestination) -> Unit
        /**
         * Does nothing by default, so only view models that report screen views need to override
         * it.
         */
        fun trackScreen() {}
    }

    sealed class NavDestination {
        object RegistrationStep1 : NavDestination()
        object RegistrationMailVerification : NavDestination()
        object WelcomeWithoutMarket : NavDestination()
        object WelcomeWithMarket : NavDestination()
        object Login : NavDestination()
        object Terms : NavDestination()
        object Privacy : NavDestination()
        object PrivacyPayment : NavDestination()
        object ForgotPassword : NavDestination()
        object CloseToIntro : NavDestination()
        object CloseActivity : NavDestination()
        object Overview : NavDestination()
        object ProfileLogout : NavDestination()
        object ProfileData: NavDestination()

        /**
         * This is the only destination that carries data. Its callback receives the
         * ActivityNotFoundException raised when opening the mail app fails, and by default the
         * error is ignored.
         */
        class OpenMailApp(
            val onNavigationError: (ActivityNotFoundException) -> Unit = {}
        ) : NavDestination()
    }
}
