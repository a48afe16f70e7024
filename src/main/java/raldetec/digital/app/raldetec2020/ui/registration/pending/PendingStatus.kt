/*
 * Result of the pending check: either activation with a destination, or still waiting.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

sealed class PendingStatus {
	class UserActivated(val navigationDestination: NavigationDestination) : PendingStatus()

	object UserNotActivated : PendingStatus()
}
