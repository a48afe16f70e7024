/*
 * Lists the destinations DeutschlandCard screens can request and the callback through which a view
 * model requests one.
 */
package de.raldetec.deutschlandcard.ui.account

interface DeutschlandCardNav {
	sealed class NavDestination {
		object Linking : NavDestination()
		object Account : NavDestination()
		object RegisterExternal : NavDestination()
		object Privacy : NavDestination()
		object TermsAndCondition : NavDestination()
	}


	interface ViewModel {
		var onNavigate: (NavDestination) -> Unit
	}
}
