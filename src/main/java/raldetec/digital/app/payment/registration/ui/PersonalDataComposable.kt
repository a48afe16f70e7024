/*
 * Shows the personal data screen with navigation arguments parsed from the back stack entry and an
 * edit mode flag taken from paymentNavController. The view model navigates through a
 * PersonalDataNavigateRef, which forwards to that controller's onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataNavArgs
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataScreen
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataViewModel

class PersonalDataComposable(val viewModel: PersonalDataViewModel) {

    @Composable
    fun AnimatedVisibilityScope.showPersonalDataScreen(backStackEntry: NavBackStackEntry) {
        val personalDataNavArgs = PersonalDataNavArgs.parse(backStackEntry.arguments)
        viewModel.onNavigate = PersonalDataNavigateRef(paymentNavController)

        PersonalDataScreen(
            viewModel = viewModel,
            isEditMode = paymentNavController.editModeState.value,
            navArgs = personalDataNavArgs
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showPersonalDataScreen(backStackEntry)
    }
}
