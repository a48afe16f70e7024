/*
 * Hosts the DeutschlandCard screens in Compose: it stores the given nav controller in a global and
 * provides it as a composition local, builds a dependency component, and passes the nav graph two
 * view models created from that component through inline factories. The top bar flag, navigation
 * icon and debug click are read from state on the controller, and back presses go to the same
 * handler as the navigation icon.
 */
package de.raldetec.deutschlandcard.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import de.raldetec.CoreApplication
import de.raldetec.app.BaseApplication
import de.raldetec.data.network.DaggerNetworkComponent
import de.raldetec.deutschlandcard.di.DaggerDcComponent
import de.raldetec.deutschlandcard.ui.DeutschlandCardNavGraph
import de.raldetec.deutschlandcard.ui.account.link.LinkDeutschlandCardViewModel
import de.raldetec.deutschlandcard.ui.common.DeutschlandCardScreen

/**
 * Assigned on each composition of DeutschlandCardFrame; the composition local's default lambda
 * reads it, so reading the local before any frame has composed throws.
 */
lateinit var dcNavController: DeutschlandCardNavController
val LocalDCScope = compositionLocalOf { dcNavController }

@Composable
fun DeutschlandCardFrame(
    navHostController: NavHostController,
    navController: DeutschlandCardNavController
) {
    dcNavController = navController
    // Rebuilt on every recomposition, but the view models keep their first instances because
    // viewModel() only calls the factory when its store has none for that type.
    val dcComponent = DaggerDcComponent.builder()
        .dataComponent(BaseApplication.getDataComponent())
        .networkComponent(
                DaggerNetworkComponent.builder()
                    .appComponent(CoreApplication.appComponent)
                    .build()
        )
        .build()
    CompositionLocalProvider(
        LocalDCScope provides dcNavController
    ) {
        DeutschlandCardScreen(
            hasTopBar = dcNavController.hasTopAppBar.value,
            navigationIconClick = dcNavController::onNavigationIconClicked,
            content = {
                BackHandler(true) {
                    // System back is always intercepted here, so it never pops the nav graph on
                    // its own.
                    dcNavController.onNavigationIconClicked()
                }
                DeutschlandCardNavGraph(
                    navController = navHostController,
                    linkDeutschlandCardViewModel = viewModel<LinkDeutschlandCardViewModel>(
                        factory = object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                // The requested class is not consulted; the unchecked cast holds
                                // because this factory is only used for the linking view model
                                // type.
                                return dcComponent.linkingViewModel() as T
                            }
                        }
                    ),
                    deutschlandCardAccountViewModel = viewModel<DeutschlandCardAccountViewModel>(
                        factory = object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return dcComponent.accountViewModel() as T
                            }
                        }
                    ),
                )
            },
            navigationIcon = dcNavController.navigationIcon.value,
            elevation = 8.dp,
            onDeveloperDebugClicked = LocalDCScope.current.onDeveloperDebugClick.value,
        )
    }
}
