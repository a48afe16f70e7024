/*
 * Builds the Compose navigation subgraph for Payback details. It creates one
 * PaybackDetailComponent per call and shares it between a details route and a coupon-detail route,
 * both keyed by Payback URIs that also serve as deep-link patterns. The coupon route reads an id
 * query parameter. With an id it shows the detail screen with its ViewModel; without one it leaves
 * for the coupon list activity.
 */
package raldetec.digital.app.benefits.detail.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.getDeeplinkQueryParameter
import androidx.navigation.navDeepLink
import androidx.navigation.navigateToActivity
import de.raldetec.app.BaseApplication
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent
import raldetec.digital.app.benefits.detail.PaybackCouponDetailScreen
import raldetec.digital.app.benefits.detail.PaybackCouponDetailViewModel
import raldetec.digital.app.benefits.detail.di.DaggerPaybackDetailComponent
import raldetec.digital.app.benefits.detail.di.PaybackDetailComponent
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

// Navigation entry content that renders nothing.
internal val emptyDestinationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

/**
 * Leaves this graph by opening the coupon list URI as an activity.
 */
private fun navigateToCoupons(navController: NavController, paybackDestinations: UriDestination.Payback) {
    navController.navigateToActivity(paybackDestinations.paybackCouponsUri)
}

/**
 * Opens the intro activity; the coupon screen calls this when it reports missing data.
 */
private fun navigateToIntro(navController: NavController) {
    navController.navigateToActivity(UriDestination.Intro(navController.context).introUri)
}

/**
 * Entry point that adds the nested Payback graph to a host graph, rooted at the Payback URI and
 * starting at the details URI.
 */
fun NavGraphBuilder.paybackDetailNavGraph(
    navController: NavController,
    onFinishActivity: () -> Unit,
) {
    // Built once per graph setup, so both destinations share the same scoped instances.
    val component =
        DaggerPaybackDetailComponent.builder()
            .navController(navController)
            .onFinishedActivity(onFinishActivity)
            .dataComponent(BaseApplication.getDataComponent())
            .build()

    val paybackDestination = UriDestination.Payback(component.provideContext())
    val destinations =
        object {
            val root = paybackDestination.paybackUri.toString()
            val start = paybackDestination.paybackDetailsUri.toString()
        }

    // Lets content draw behind the system bars, which is why the screen later applies
    // systemBarsPadding; the NavController's context must be an AppCompatActivity or this cast
    // throws.
    WindowCompat.setDecorFitsSystemWindows((navController.context as AppCompatActivity).window, false)

    navigation(
        route = destinations.root,
        startDestination = destinations.start,
    ) {
        addPaybackDestinations(
            paybackDestinations = paybackDestination,
            navController = navController,
            component = component,
            onFinishActivity = onFinishActivity,
        )
    }
}

private fun NavGraphBuilder.addPaybackDestinations(
    paybackDestinations: UriDestination.Payback,
    navController: NavController,
    component: PaybackDetailComponent,
    onFinishActivity: () -> Unit,
) {
    // Details route composes no content; it exists as the start destination and a deep-link
    // target.
    composable(
        route = paybackDestinations.paybackDetailsUri.toString(),
        deepLinks = listOf(
            navDeepLink {
                setPaybackDetailsUriPattern(paybackDestinations)
            },
        ),
    ) {
    }

    // Coupon detail route; its route string and deep-link pattern come from the same URI, so both
    // lead here.
    composable(
        route = paybackDestinations.paybackCouponDetailsUri().toString(),
        deepLinks = listOf(
            navDeepLink {
                setPaybackCouponDetailsUriPattern(paybackDestinations)
            },
        ),
    ) { navBackStackEntry ->
        val id = navBackStackEntry.getDeeplinkQueryParameter("id")

        // Without an id there is no coupon to load, so the entry renders nothing and redirects.
        if (id == null) {
            /** if not deep-linked, open the coupon list */
            SideEffect {
                navigateToCoupons(navController, paybackDestinations)
            }
            return@composable
        }

        Theme(theme = ThemeData.Primary()) {
            HandleStatusBarTransparency()
            // viewModel calls this factory only when the back stack entry has no model yet, so the
            // model is created with this id once and kept across recompositions.
            val model: PaybackCouponDetailViewModel =
                viewModel(
                    factory = object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            // The requested modelClass is ignored; the cast holds because the only
                            // caller asks for PaybackCouponDetailViewModel.
                            @Suppress("UNCHECKED_CAST")
                            return component.paybackCouponDetailViewModelFactory()
                                .create(id)
                                .apply {
                                    // Loading starts when the model is created, not on each
                                    // recomposition.
                                    sendIntent(PaybackCouponDetailIntent.LoadData)
                                } as
                                T
                        }
                    },
                )

            Scaffold {
                PaybackCouponDetailScreen(
                    state = model.viewState.value,
                    sendIntent = model::sendIntent,
                    onClose = onFinishActivity,
                    onMissingData = { navigateToIntro(navController) },
                    modifier = Modifier
                        .systemBarsPadding()
                        .padding(it),
                )
            }
        }
    }
}

/**
 * Deep-link pattern for the details route, identical to its route string.
 */
private fun NavDeepLinkDslBuilder.setPaybackDetailsUriPattern(paybackDestinations: UriDestination.Payback) {
    uriPattern = paybackDestinations.paybackDetailsUri.toString()
}

/**
 * Deep-link pattern for coupon details, identical to that route's string.
 */
private fun NavDeepLinkDslBuilder.setPaybackCouponDetailsUriPattern(paybackDestinations: UriDestination.Payback) {
    uriPattern = paybackDestinations.paybackCouponDetailsUri().toString()
}
