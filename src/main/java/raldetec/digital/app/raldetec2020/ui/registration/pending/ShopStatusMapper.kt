/*
 * Maps whether the user has no active shop to a welcome destination: true leads to market search,
 * and false leads to the plain welcome screen.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import io.reactivex.rxjava3.functions.Function

object ShopStatusMapper : Function<Boolean, PendingStatus.UserActivated> {
	override fun apply(hasNoShop: Boolean): PendingStatus.UserActivated {
		val navigationDestination =
			if (hasNoShop) {
				NavigationDestination.WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH
			} else {
				NavigationDestination.WELCOME_TO_RALDETEC_2020
			}
		return PendingStatus.UserActivated(navigationDestination)
	}
}
