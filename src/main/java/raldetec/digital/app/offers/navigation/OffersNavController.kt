/*
 * Turns OfferDestination requests into NavController navigations, using URIs built by
 * UriDestination.Offers. OffersComponent injects the NavController, the finish callback and the
 * Context. currentScreen starts as an empty string, and screen-change callbacks are ignored here.
 */
package raldetec.digital.app.offers.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.compose.navigation.DestinationNavController
import javax.inject.Inject
import javax.inject.Named

class OffersNavController @Inject constructor(
	override val navController: NavController,
	@Named("ON_FINISHED_ACTIVITY") override val onFinishActivity: () -> Unit,
	context: Context
) : DestinationNavController<OfferDestination> {

	override val currentScreen: MutableState<String> = mutableStateOf("")

	private val offerUris = UriDestination.Offers(context)

	init {
		// Runs after the property initialisers above, so currentScreen and offerUris are already
		// set when it is called.
		initScreenUpdates()
	}

	override fun onCurrentScreenChanged(nextScreen: NavDestination) {
		// ignore
	}

	override fun onNavigate(destination: OfferDestination) {
		// A Detail destination navigates by the URI built from its offer id, not by a route
		// string.
		when (destination) {
			is OfferDestination.Detail -> navController.navigate(offerUris.offerDetailUri(destination.offersId))
		}
	}
}
