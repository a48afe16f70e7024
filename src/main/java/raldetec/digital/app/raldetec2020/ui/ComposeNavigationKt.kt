/*
 * Builds the app's animated Compose navigation host from the launching activity. NavGraph chooses
 * a start route from the intent's data URI, then buildNavGraph registers the local destinations
 * and the feature graphs inside the host. All destinations share one nav controller, and
 * Raldetec2020NavController wraps it together with the activity and finish callback. Each route
 * and deep link pattern is derived from UriDestination or Raldetec2020NavController, so a route
 * change there has to stay consistent with the start route computed here.
 */
package raldetec.digital.app.raldetec2020.ui

import androidx.compose.animation.ExperimentalAnimationApi
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.benefits.detail.nav.paybackDetailNavGraph
import raldetec.digital.app.benefits.paybackpoints.PaybackPointIntent
import raldetec.digital.app.benefits.paybackpoints.PaybackPointScreen
import raldetec.digital.app.benefits.paybackpoints.PaybackPointViewModel
import raldetec.digital.app.raldetec2020.ui.settings.SettingsScreen
import raldetec.digital.app.feedback.navigation.feedbackNavGraph
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouViewModel
import raldetec.digital.app.loyalty.navigation.loyaltyNavGraph
import raldetec.digital.app.offers.navigation.offerDetailNavGraph
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentNav
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentViewModel
import raldetec.digital.receipts.navigation.receiptsNavGraph

/**
 * Entry composable; the view models come in from the caller and are handed to the destinations
 * that draw their screens.
 */
@Composable
@ExperimentalMaterialApi
@OptIn(ExperimentalAnimationApi::class)
internal fun NavGraph(
    feedbackThankYouViewModel: FeedbackThankYouViewModel,
    privacyConsentViewModel: PrivacyConsentViewModel,
    activity: Activity,
    settingsScreenViewModel: SettingsScreen.ViewModel,
    paybackPointViewModel: PaybackPointViewModel,
    onFinishActivity: () -> Unit,
) {
    // Remembered, so the same controller and back stack survive recomposition; the wrapper below
    // is rebuilt around it on each composition.
    val navController = rememberAnimatedNavController()
    val context = LocalContext.current
    val raldetec2020NavController =
        Raldetec2020NavController(activity, navController, onFinishActivity)

    // Null when the activity was not started with a data URI, in which case the main route is the
    // start route.
    val uri = activity.intent.data
    val mainRoute = UriDestination.Start(context).main.toString()
    // A deep link starts at its first path segment; without one the main route is used.
    val startRoute: String = uri?.let { deepLinkUri ->
        val pathSegments = deepLinkUri.pathSegments
        if (pathSegments.isNotEmpty()) {
            Uri.Builder()
                .scheme(deepLinkUri.scheme)
                .authority(deepLinkUri.authority)
                .path(pathSegments.first())
                .build()
                .toString()
        } else {
            // A URI with no path segments is used unchanged as the start route.
            deepLinkUri.toString()
        }
    } ?: mainRoute

    // The start route must equal a route registered in buildNavGraph or in one of the feature
    // graphs it calls.
    AnimatedNavHost(navController = navController, startDestination = startRoute) {

        buildNavGraph(
            mainRoute = mainRoute,
            navController = navController,
            feedbackThankYouViewModel = feedbackThankYouViewModel,
            activity = activity,
            onFinishActivity = onFinishActivity,
            raldetec2020NavController = raldetec2020NavController,
            privacyConsentViewModel = privacyConsentViewModel,
            context = context,
            paybackPointViewModel = paybackPointViewModel,
            settingsScreenViewModel = settingsScreenViewModel
        )
    }
}

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
private fun NavGraphBuilder.buildNavGraph(
    mainRoute: String,
    navController: NavHostController,
    feedbackThankYouViewModel: FeedbackThankYouViewModel,
    activity: Activity,
    onFinishActivity: () -> Unit,
    raldetec2020NavController: Raldetec2020NavController,
    privacyConsentViewModel: PrivacyConsentViewModel,
    context: Context,

    paybackPointViewModel: PaybackPointViewModel,
    settingsScreenViewModel: SettingsScreen.ViewModel
) {
    // The main route is both the route and its own deep link pattern.
    composable(
        route = mainRoute,
        deepLinks = listOf(
            navDeepLink {
                uriPattern = mainRoute
            }
        ),
    ) {
        // Composing this destination calls onFinishActivity instead of drawing a screen, so
        // reaching the main route hands control back through that callback.
        onFinishActivity()
    }

    feedbackNavGraph(
        navController,
        feedbackThankYouViewModel,
        activity,
        onFinishActivity
    )

    // The route and the deep link pattern are the same privacy consent URI string.
    composable(
        route = raldetec2020NavController.privacyConsentUri.toString(),
        deepLinks = listOf(navDeepLink {
            uriPattern = raldetec2020NavController.privacyConsentUri.toString()
        }),
    ) {
        PrivacyConsentNav(privacyConsentViewModel, navController)
    }

    // The route is a path while the deep link pattern is the full PaybackLinked URI; both must
    // stay in step with Raldetec2020NavController.
    composable(
        route = raldetec2020NavController.paybackLinkedPath,
        deepLinks = listOf(navDeepLink {
            uriPattern = UriDestination.PaybackLinked(
                context
            ).uri.toString()
        }),
    ) {
        // Keyed on the view model, so the load intent is sent when the destination enters
        // composition and again only if a different view model instance is passed.
        LaunchedEffect(paybackPointViewModel) {
            paybackPointViewModel.sendIntent(PaybackPointIntent.LoadPaybackPointData)
        }

        PaybackPointScreen(
            paybackPointViewModel.viewState.value,
            onFinishActivity,
            navController,
        )
    }

    // Same path route plus full-URI deep link scheme as the Payback destination, with the settings
    // path taken from Raldetec2020NavController.
    composable(
        route = raldetec2020NavController.settingsPath,
        deepLinks = listOf(navDeepLink {
            uriPattern = UriDestination.Settings(
                context
            ).uri.toString()
        }),
    ) {
        SettingsScreen(settingsScreenViewModel, raldetec2020NavController)
    }

    // Each feature graph adds its own destinations to this builder and gets the shared controller
    // and finish callback.
    loyaltyNavGraph(navController, onFinishActivity)
    moduleAwareNavigation(navController, onFinishActivity)
    receiptsNavGraph(navController, onFinishActivity)
    offerDetailNavGraph(navController, onFinishActivity)
    paybackDetailNavGraph(navController, onFinishActivity)
}
