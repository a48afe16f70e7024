/*
 * Builds the Compose navigation graph for user management. UserManagementNavGraph starts a NavHost
 * at the intro route, and registerRoutes adds one destination per screen, each reachable by its
 * route and by a deep link URI. Most destinations first point their view model's onNavigate at
 * userManagementNavController.onNavigate and then draw the screen, so navigation requests go back
 * to that controller. The payback destination also reads code and state arguments from its deep
 * link and hands them to its view model.
 */
package raldetec.digital.usermanagement.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import raldetec.digital.app.compose.navigation.enterTransition
import raldetec.digital.app.compose.navigation.exitTransition
import raldetec.digital.usermanagement.ui.newsletter.NewsletterScreen
import raldetec.digital.usermanagement.ui.newsletter.NewsletterViewModel
import raldetec.digital.usermanagement.ui.payback.PaybackScreen
import raldetec.digital.usermanagement.ui.payback.PaybackScreenViewModel
import raldetec.digital.usermanagement.ui.profile.ProfileScreen
import raldetec.digital.usermanagement.ui.registration.RegistrationScreen
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationScreen
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginScreen

// Navigation content that renders nothing
val NavContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
}

/**
 * The caller creates the view models and passes them in once, so each destination reuses the same
 * instance every time it is shown.
 */
@Composable
fun UserManagementNavGraph(
    navController: NavHostController,
    mailVerificationScreenViewModel: MailVerificationScreen.ViewModel,
    profileViewModel: ProfileScreen.ViewModel,
    registrationViewModel: RegistrationViewModel,
    newsletterViewModel: NewsletterViewModel,
    paybackScreenViewModel: PaybackScreenViewModel,
    smartShoppingLoginViewModel: SmartShoppingLoginScreen.ViewModel,
    onFinishActivity: () -> Unit
) {
    // startDestination must match a registered route; introRoute is registered as the first
    // composable in registerRoutes.
    NavHost(
        navController = navController,
        startDestination = userManagementNavController.introRoute
    ) {
        registerRoutes(
            registrationViewModel,
            onFinishActivity,
            profileViewModel,
            mailVerificationScreenViewModel,
            newsletterViewModel,
            paybackScreenViewModel,
            smartShoppingLoginViewModel,
        )
    }
}

private fun NavGraphBuilder.registerRoutes(
    registrationViewModel: RegistrationViewModel,
    onFinishActivity: () -> Unit,
    profileViewModel: ProfileScreen.ViewModel,
    mailVerificationScreenViewModel: MailVerificationScreen.ViewModel,
    newsletterViewModel: NewsletterViewModel,
    paybackScreenViewModel: PaybackScreenViewModel,
    smartShoppingLoginViewModel: SmartShoppingLoginScreen.ViewModel,
) {
    // This destination shows empty content. Screens are reached through their own routes or deep
    // links.
    composable(
        route = userManagementNavController.introRoute,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.introUriRoute.toString()
        })
    ) {
        IntroScreen()
    }

    // The shared transition helpers receive the mail verification and intro routes as the
    // neighbours this screen animates against.
    composable(
        route = userManagementNavController.registrationStep1Route,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.registrationStep1Uri.toString()
        }),
        enterTransition = enterTransition(
            userManagementNavController.registrationMailVerificationRoute,
            userManagementNavController.introRoute
        ),
        exitTransition = exitTransition(
            userManagementNavController.registrationMailVerificationRoute,
            userManagementNavController.introRoute
        ),
    ) {
        // This is assigned before the screen is drawn, so navigation the view model requests from
        // this screen reaches userManagementNavController. It is reassigned on every
        // recomposition.
        registrationViewModel.onNavigate = userManagementNavController::onNavigate
        val route = LocalRegistrationScope.current
        // On this step a click on the navigation icon calls onFinishActivity, which ends the whole
        // flow instead of navigating within the graph.
        route.setOnNavigationIconClicked {
            onFinishActivity()
        }
        RegistrationScreen(regViewModel = registrationViewModel)
    }

    composable(
        route = userManagementNavController.userProfileRoute,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.userProfileUri.toString()
        })
    ) {
        profileViewModel.onNavigate = userManagementNavController::onNavigate
        ProfileScreen(viewModel = profileViewModel)
    }

    composable(
        route = userManagementNavController.registrationMailVerificationRoute,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.registrationMailVerificationUri.toString()
        }),
        enterTransition = enterTransition(
            predecessor = userManagementNavController.registrationStep1Route,
        ),
        exitTransition = exitTransition(
            predecessor = userManagementNavController.registrationStep1Route,
        )
    ) {
        mailVerificationScreenViewModel.onNavigate = userManagementNavController::onNavigate
        MailVerificationScreen(mailVerificationScreenViewModel)
    }

    composable(
        route = userManagementNavController.newsletterRoute,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.newsletterUri.toString()
        }),
    ) {
        // Unlike most other destinations, this one assigns no onNavigate callback to the
        // newsletter view model.
        NewsletterScreen(viewModel = newsletterViewModel)
    }

    // The first deep link is the plain payback URI. The second matches paybackDeeplink only for
    // intents with ACTION_VIEW.
    composable(
        route = userManagementNavController.paybackRoute,
        deepLinks = listOf(
            navDeepLink { uriPattern = userManagementNavController.paybackUri.toString() },
            navDeepLink {
                uriPattern = userManagementNavController.paybackDeeplink
                action = Intent.ACTION_VIEW
            }),
        arguments = listOf(
            navArgument("code") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("state") {
                type = NavType.StringType
                nullable = true
            },
        )
    ) {
        // The effect is keyed on the view model. It runs when the destination enters composition,
        // and again only if a different instance is passed, so ordinary recomposition does not
        // repeat the linking.
        LaunchedEffect(paybackScreenViewModel) {
            it.arguments?.let { arguments ->
                val code = arguments.getString("code")
                val state = arguments.getString("state")
                // Linking needs both values. If a link has a code but no state, or neither, the
                // screen is shown without calling linkPayback.
                if (code != null && state != null) {
                    paybackScreenViewModel.linkPayback(authCode = code, state = state)
                }
            }
        }
        paybackScreenViewModel.onNavigate = userManagementNavController::onNavigate
        PaybackScreen(paybackScreenViewModel)
    }

    composable(
        route = userManagementNavController.smartShoppingLoginRoute,
        deepLinks = listOf(navDeepLink {
            uriPattern = userManagementNavController.smartShoppingLoginUri.toString()
        })
    ) {
        // The current view state is read during composition and passed down as plain data. The
        // screen receives lambdas rather than the view model, and no onNavigate callback is
        // assigned here.
        val viewState = smartShoppingLoginViewModel.viewState.value
        SmartShoppingLoginScreen(
            viewState = viewState,
            onTrackScreen = { smartShoppingLoginViewModel.trackScreen() },
            onLoadData = { smartShoppingLoginViewModel.loadData() },
        )
    }
}

/**
 * The start destination of the user management graph. Every screen is reached by its own deep
 * link, so the intro itself shows no content.
 */
@Composable
fun IntroScreen() {
    Box(modifier = Modifier.fillMaxSize())
}
