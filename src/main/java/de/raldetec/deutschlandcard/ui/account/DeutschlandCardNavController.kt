/*
 * Turns DeutschlandCard navigation requests into actions: linking and account become routes in the
 * nav graph, registration opens a link through a view intent, and privacy and terms go to other
 * activities by URI. It also holds Compose state for the current route, navigation icon, top bar
 * visibility and a debug click callback, which the frame reads while drawing.
 */
package de.raldetec.deutschlandcard.ui.account

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.navigateToActivity

import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator
import de.raldetec.deutschlandcard.R

import raldetec.digital.app.compose.navigation.DestinationNavController

class DeutschlandCardNavController(
    override val navController: NavController,
    private val context: Context,
    override val onFinishActivity: () -> Unit
) : ViewModel(), DestinationNavController<DeutschlandCardNav.NavDestination> {
    private val deutschlandCardDestinations = UriDestination.DeutschlandCard(context)
    /**
     * Starts at the linking route; onCurrentScreenChanged replaces it with each route the graph
     * reports.
     */
    override val currentScreen = mutableStateOf(deutschlandCardDestinations.linking)
    val navigationIcon = mutableStateOf(R.drawable.ic_close)
    val hasTopAppBar = mutableStateOf(true)
    val onDeveloperDebugClick = mutableStateOf<() -> Unit>({})
    val linking = deutschlandCardDestinations.linking
    val account = deutschlandCardDestinations.account
    private val registerExternal = context.getString(R.string.Link_DeutschlandCardRegistration)
    private val privacyUri = UriGenerator.buildUri(context, R.string.host_privacy)
    private val termsAndConditionsURI = UriGenerator.buildUri(context, R.string.host_terms)
    override fun onNavigate(destination: DeutschlandCardNav.NavDestination) = when (destination) {
        is DeutschlandCardNav.NavDestination.Linking -> navController.navigate(linking)
        is DeutschlandCardNav.NavDestination.Account -> navController.navigate(account)
        is DeutschlandCardNav.NavDestination.RegisterExternal -> {
            // Hands the registration link to whichever app handles view intents for it, leaving
            // this nav graph untouched.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(registerExternal)
            context.startActivity(intent)
        }

        is DeutschlandCardNav.NavDestination.Privacy -> {
            navController.navigateToActivity(privacyUri)
        }

        is DeutschlandCardNav.NavDestination.TermsAndCondition -> {
            navController.navigateToActivity(termsAndConditionsURI)
        }
    }

    override fun onCurrentScreenChanged(destinationDC: NavDestination) {
        val currentRoute = destinationDC.route
        // Destinations without a route are skipped, leaving the current screen and top bar as they
        // were.
        currentRoute?.let {
            currentScreen.value = it
            // The top bar shows only on the linking route: reaching the account route sets it to
            // false, and returning to linking sets it back to true.
            hasTopAppBar.value = currentScreen.value == deutschlandCardDestinations.linking
        }
    }

}
