/*
 * Registers a nested Compose navigation graph for the loyalty feature with three screens: status,
 * points history and intro. One Dagger component is built when the graph is registered, from the
 * nav controller, the finish callback, the shared data component and a newly built network
 * component. The two view-model screens get their view models from that component. Route strings
 * come from UriDestination.Loyalty, built with the component's context. Status is the start
 * destination and also has a deep link. Status and history set their transitions with each other's
 * path as the predecessor.
 */
package raldetec.digital.app.loyalty.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavController
import androidx.navigation.navDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation

import com.google.accompanist.navigation.animation.composable

import de.raldetec.CoreApplication
import de.raldetec.app.BaseApplication
import de.raldetec.app.navigation.UriDestination
import de.raldetec.data.network.DaggerNetworkComponent

import raldetec.digital.app.compose.di.daggerViewModel
import raldetec.digital.app.compose.navigation.enterTransition
import raldetec.digital.app.compose.navigation.exitTransition
import raldetec.digital.app.loyalty.di.DaggerLoyaltyComponent
import raldetec.digital.app.loyalty.di.LoyaltyModule
import raldetec.digital.app.loyalty.ui.LoyaltyScreen
import raldetec.digital.app.loyalty.ui.history.PointsHistoryScreen
import raldetec.digital.app.loyalty.ui.intro.LoyaltyIntroScreen
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.loyaltyNavGraph(navController: NavController, onFinishActivity: () -> Unit) {
    // This runs once per graph registration, not per screen, so every content lambda below
    // captures this same component instance.
    val loyaltyComponent = DaggerLoyaltyComponent.builder()
        .loyaltyModule(LoyaltyModule(navController, onFinishActivity))
        .dataComponent(BaseApplication.getDataComponent())
        .networkComponent(
            DaggerNetworkComponent.builder()
                .appComponent(CoreApplication.appComponent)
                .build()
        )
        .build()
    // The destination needs the component's context, so it can only be created after the component
    // is built.
    val loyaltyDestination = UriDestination.Loyalty(loyaltyComponent.provideContext())
    // Converted to a string once, for use as the deep link pattern.
    val loyaltyUri = loyaltyDestination.statusUri.toString()

    // The graph's route is the base URI string, so navigating to that route opens the start
    // destination, the status path.
    navigation(
        startDestination = loyaltyDestination.statusPath,
        route = loyaltyDestination.loyaltyBaseUri.toString(),
        builder = {
            composable(
                route = loyaltyDestination.statusPath,
                deepLinks = listOf(navDeepLink {
                    // An incoming URI matching statusUri opens the status screen directly inside
                    // this graph.
                    uriPattern = loyaltyUri
                }),
                enterTransition = enterTransition(loyaltyDestination.historyPath),
                exitTransition = exitTransition(loyaltyDestination.historyPath),
                content = {
                    Theme(ThemeData.Primary()) {
                        // Every screen wraps its UI in the primary theme and applies the status
                        // bar transparency handling first.
                        HandleStatusBarTransparency()
                        // daggerViewModel receives a factory lambda that asks the shared component
                        // for the view model.
                        val viewModel = daggerViewModel { loyaltyComponent.provideLoyaltyViewModel() }

                        LoyaltyScreen(viewModel = viewModel, navController = navController)
                    }
                }
            )

            composable(
                route = loyaltyDestination.historyPath,
                enterTransition = enterTransition(predecessor = loyaltyDestination.statusPath),
                exitTransition = exitTransition(predecessor = loyaltyDestination.statusPath),
                content = {
                    Theme(ThemeData.Primary()) {
                        HandleStatusBarTransparency()
                        val viewModel = daggerViewModel { loyaltyComponent.providePointsHistoryViewModel() }

                        PointsHistoryScreen(viewModel = viewModel)
                    }
                }
            )

            composable(
                route = loyaltyDestination.introPath,
                content = {
                    Theme(ThemeData.Primary()) {
                        HandleStatusBarTransparency()
                        // The intro needs no view model. Closing it calls navigateUp and does not
                        // use the finish-activity callback.
                        LoyaltyIntroScreen(
                            onCloseCallback = { navController.navigateUp() },
                        )
                    }
                }
            )
        }
    )
}
