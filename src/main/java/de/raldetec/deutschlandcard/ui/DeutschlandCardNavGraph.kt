/*
 * Hosts the two-screen DeutschlandCard flow in an animated navigation host that starts on the
 * linking route. Each route hands its view model, supplied by the caller, the shared
 * dcNavController::onNavigate callback before drawing its screen, so navigation requests from both
 * screens go through that one object.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package de.raldetec.deutschlandcard.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccount
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountScreen
import de.raldetec.deutschlandcard.ui.account.dcNavController
import de.raldetec.deutschlandcard.ui.account.link.LinkDeutschlandCardScreen
import de.raldetec.deutschlandcard.ui.account.link.LinkingDeutschlandCard

@Composable
fun DeutschlandCardNavGraph(
    navController: NavHostController,
    linkDeutschlandCardViewModel: LinkingDeutschlandCard.ViewModel,
    deutschlandCardAccountViewModel: DeutschlandCardAccount.ViewModel
) {

    AnimatedNavHost(
        navController = navController,
        startDestination = dcNavController.linking
    ) {

        composable(dcNavController.linking) {
            // The view model is created outside this graph, so the same instance is reused each
            // time the route is shown, and its callback is set again on every composition of the
            // route.
            linkDeutschlandCardViewModel.apply { onNavigate = dcNavController::onNavigate }
            LinkDeutschlandCardScreen(model = linkDeutschlandCardViewModel)
        }

        composable(dcNavController.account) {
            deutschlandCardAccountViewModel.apply { onNavigate = dcNavController::onNavigate }
            DeutschlandCardAccountScreen(viewModel = deutschlandCardAccountViewModel)
        }
    }
}
