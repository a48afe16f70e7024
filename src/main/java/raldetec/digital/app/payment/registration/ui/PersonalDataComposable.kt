package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataNavArgs
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataScreen
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataViewModel

class PersonalDataComposable(val viewModel: PersonalDataViewModel) :
    (
        AnimatedVisibilityScope,
        NavBackStackEntry,
        Composer,
        Int) -> Unit {

    fun AnimatedVisibilityScope.showPersonalDataScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Parsed from the entry's arguments on every composition; that bundle may be null when no
        // arguments were supplied.
        val personalDataNavArgs = PersonalDataNavArgs.parse(backStackEntry.arguments)
        viewModel.onNavigate = PersonalDataNavigateRef(paymentNavController)

        // Edit mode is read from the controller's editModeState each time this runs, rather than
        // captured once.
        PersonalDataScreen(
            viewModel = viewModel,
            isEditMode = paymentNavController.editModeState.value,
            paymentNavData = personalDataNavArgs,
            composer = composer,
            changed = 8
        )
    }

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Makes the animation scope the extension's receiver; the other arguments pass through
        // unchanged.
        p1.showPersonalDataScreen(p2, p3, p4)
    }
}
