package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionScreen
import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionViewModel

class ExplainPermissionComposable(val viewModel: ExplainPermissionViewModel) :
    (
        AnimatedVisibilityScope,
        NavBackStackEntry,
        Composer,
        Int) -> Unit {

    fun AnimatedVisibilityScope.showExplainPermissionScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Assigned before the screen is composed, so any navigation the screen triggers goes
        // through the controller's onNavigate.
        viewModel.onNavigate = ExplainPermissionNavigateRef(paymentNavController)

        ExplainPermissionScreen(
            viewModel = viewModel,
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
        // Runs the extension with the animation scope as its receiver; the entry and flags are
        // passed on unchanged.
        p1.showExplainPermissionScreen(p2, p3, p4)
    }
}
