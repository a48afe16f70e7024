/*
 * Registers a nested navigation graph whose only destination is the feedback thank-you screen,
 * also reachable by deep link. Each target chosen on that screen is routed to a different action:
 * a caller callback, the privacy web page, or the privacy consent destination.
 */
package raldetec.digital.app.feedback.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import android.app.Activity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.google.accompanist.navigation.animation.composable
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.feedback.ui.thankyou.Destination
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouScreen
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouViewModel
import raldetec.digital.privacyconsent.ui.privacycenter.navigateToPrivacyWeb

@ExperimentalMaterialApi
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.feedbackNavGraph(navController: NavController,
                                     feedbackThankYouViewModel: FeedbackThankYouViewModel,
                                     activity: Activity,
                                     onFinishActivity: () -> Unit) {
    val uriDestination = UriDestination.Feedback(activity)
    // One URI string serves as route, start destination and deep link pattern, so a deep link to
    // it opens this screen directly.
    val feedbackRoute = uriDestination.thankYouUri.toString()

    navigation(startDestination = feedbackRoute,
        route = uriDestination.feedbackRoot.toString()) {

        composable(feedbackRoute,
            deepLinks = listOf(navDeepLink { uriPattern = feedbackRoute })) {
            FeedbackThankYouScreen(feedbackThankYouViewModel, onNavigate = { target ->
                when (target) {
                    // Leaving for the overview goes through the caller's callback, not the
                    // NavController.
                    Destination.OVERVIEW -> onFinishActivity()
                    Destination.PRIVACY_INFORMATION -> navigateToPrivacyWeb(activity)
                    // Navigating by URI only works if some graph on this NavController has a
                    // matching deep link, otherwise navigate throws.
                    Destination.PRIVACY_CONSENT_SCREEN -> navController.navigate(
                        UriDestination.Privacy(activity).privacyUri
                    )
                }
            })
        }

    }

}
