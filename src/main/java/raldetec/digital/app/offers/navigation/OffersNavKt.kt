/*
 * Registers the offer detail screen in a Compose navigation graph. Each call builds a new
 * OffersComponent from the caller's NavController and finish callback plus the application's
 * DataComponent. It derives the route and deep-link pattern from UriDestination.Offers and lets
 * the activity window draw behind the system bars. When the destination is shown, the id query
 * parameter is read from the back-stack entry and handed to the component's factory, which creates
 * the OfferDetailViewModel rendered in the primary theme.
 */
@file:JvmName("OffersNavKt")

package raldetec.digital.app.offers.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import android.net.Uri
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
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.navigation.animation.composable
import de.raldetec.app.BaseApplication
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.offers.di.DaggerOffersComponent
import raldetec.digital.app.offers.ui.OfferDetailScreen
import raldetec.digital.app.offers.ui.OfferDetailViewModel
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

private fun applyOfferUriPattern(offerUri: Uri, navDeepLink: NavDeepLinkDslBuilder) {
	navDeepLink.uriPattern = offerUri.toString()
}

@ExperimentalMaterialApi
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.offerDetailNavGraph(
	navController: NavController,
	onFinishActivity: () -> Unit
) {
	val component = DaggerOffersComponent.builder()
		.navController(navController)
		.onFinishedActivity(onFinishActivity)
		.dataComponent(BaseApplication.getDataComponent())
		.build()

	val offerUris = UriDestination.Offers(component.provideContext())

	val route = offerUris.getOfferRoute()
	val deepLink = offerUris.offerDetailUri()

	// The cast requires the NavController's context to be an AppCompatActivity; any other context
	// throws here.
	val window = (navController.context as AppCompatActivity).window
	WindowCompat.setDecorFitsSystemWindows(window, false)

	composable(
		route = route.toString(),
		deepLinks = listOf(navDeepLink {
			applyOfferUriPattern(deepLink, this)
		})
	) { backStackEntry: NavBackStackEntry ->

		val id = backStackEntry.getDeeplinkQueryParameter("id")?.toIntOrNull() ?: 0

		// The id falls back to 0 when the query parameter is missing or is not an integer, so
		// "abc" yields 0.
		ProvideWindowInsets {

			Theme(ThemeData.Primary()) {
				HandleStatusBarTransparency()

				// The factory ignores modelClass and always builds the component's view model for
				// this id. viewModel() caches it for the back-stack entry, so later compositions
				// reuse the first instance.
				val viewModel: OfferDetailViewModel = viewModel(
					factory = object : ViewModelProvider.Factory {
						override fun <T : ViewModel> create(modelClass: Class<T>): T {
							@Suppress("UNCHECKED_CAST")
							return component.offerDetailViewModel().create(id) as T
						}
					}
				)

				OfferDetailScreen(viewModel = viewModel)
			}
		}
	}
}
