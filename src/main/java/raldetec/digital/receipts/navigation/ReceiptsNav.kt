/*
 * Builds the receipts section of the app as a nested navigation graph with an overview screen and
 * a detail screen, each also reachable through a deep link. One Dagger component is created per
 * graph build and shared by both destinations' view model factories. The detail screen takes the
 * receipt id from the deep link's query string and falls back to 0.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package raldetec.digital.receipts.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.getDeeplinkQueryParameter
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import de.raldetec.app.BaseApplication
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.compose.navigation.enterTransition
import raldetec.digital.app.compose.navigation.exitTransition
import raldetec.digital.app.compose.navigation.predecessorSlidesInFromRight
import raldetec.digital.app.compose.navigation.slideOutToRight
import raldetec.digital.receipts.di.DaggerReceiptsComponent
import raldetec.digital.receipts.di.ReceiptsComponent
import raldetec.digital.receipts.ui.detail.ReceiptDetailScreen
import raldetec.digital.receipts.ui.detail.ReceiptDetailViewModel
import raldetec.digital.receipts.ui.overview.ReceiptOverviewViewModel
import raldetec.digital.receipts.ui.overview.ReceiptsOverviewScreen
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

// Receipt id from the deep link's "id" query parameter, null if missing or not a number
private val NavBackStackEntry.idArg: Int?
    get() = getDeeplinkQueryParameter("id")?.toIntOrNull()

/**
 * Lets an external link to the overview URI open the overview destination.
 */
private fun NavDeepLinkDslBuilder.overviewDeepLink(receiptDestinations: UriDestination.Receipts) {
    uriPattern = receiptDestinations.receiptsOverview.toString()
}

/**
 * The detail pattern comes from receiptDetailUri(), and the receipt id arrives as the "id" query
 * parameter that idArg reads.
 */
private fun NavDeepLinkDslBuilder.detailDeepLink(receiptDestinations: UriDestination.Receipts) {
    uriPattern = receiptDestinations.receiptDetailUri().toString()
}

@ExperimentalMaterialApi
fun NavGraphBuilder.receiptsNavGraph(
    navController: NavController,
    onFinishActivity: () -> Unit
) {
    // Built once each time the graph is registered, so both screens draw their view models from
    // this same component instance.
    val receiptsComponent = DaggerReceiptsComponent.builder()
        .navController(navController)
        .onFinishedActivity(onFinishActivity)
        .dataComponent(BaseApplication.getDataComponent())
        .build()
    // Every route and deep link pattern below is derived from these context-based destinations.
    val receiptDestinations = UriDestination.Receipts(receiptsComponent.provideContext())

    val receiptsOverviewRoute = receiptDestinations.receiptsOverview.toString()
    val receiptsRoot = receiptDestinations.receiptsRoot.toString()

    // The overview route is the start destination, so navigating to receiptsRoot opens the
    // overview first.
    navigation(
        receiptsOverviewRoute,
        receiptsRoot,
    ) {
        // Requires the navigation context to be an AppCompatActivity. Turning off decor fitting
        // lets content draw behind the system bars, and this runs while the graph is built, not on
        // each recomposition.
        val activity = navController.context as AppCompatActivity
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        composable(
            receiptsOverviewRoute,
            deepLinks = listOf(
                navDeepLink {
                    overviewDeepLink(receiptDestinations)
                }
            )
        ) {
            Theme(ThemeData.Primary()) {
                HandleStatusBarTransparency()

                // The factory ignores modelClass, and viewModel() keeps the instance per back
                // stack entry, so create runs only when no stored instance exists.
                val receiptOverviewViewModel = viewModel<ReceiptOverviewViewModel>(
                    factory = object : ViewModelProvider.Factory {
                        override fun <T: ViewModel> create(modelClass: Class<T>): T =
                            receiptsComponent.receiptOverviewViewModel() as T
                    }
                )

                ReceiptsOverviewScreen(receiptOverviewViewModel)
            }
        }

        // The slide transitions apply only when coming from or returning to the overview route.
        composable(
            receiptDestinations.receiptDetail.toString(),
            deepLinks = listOf(
                navDeepLink {
                    detailDeepLink(receiptDestinations)
                }
            ),
            enterTransition = enterTransition(
                receiptsOverviewRoute,
                exitEffect = predecessorSlidesInFromRight()
            ),
            exitTransition = exitTransition(
                receiptsOverviewRoute,
                enterTransition = slideOutToRight()
            ),
        ) {
            // A missing or non-numeric id becomes 0, for example "id=abc" gives null from
            // toIntOrNull and then 0.
            val receiptIdArg = it.idArg ?: 0
            val viewModel = viewModel<ReceiptDetailViewModel>(
                factory = object : ViewModelProvider.Factory {
                    // The id is bound when the view model is first created, and later
                    // recompositions reuse that stored instance.
                    override fun <T: ViewModel> create(modelClass: Class<T>): T =
                        receiptsComponent.receiptDetailViewModel().create(receiptIdArg) as T
                }
            )

            ReceiptDetailScreen(viewModel)
        }
    }
}
