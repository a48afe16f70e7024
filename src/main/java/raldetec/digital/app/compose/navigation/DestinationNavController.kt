/*
 * Interface for screen navigators that wrap a NavController. Implementers supply navigation to T
 * and the handling of screen changes; default methods forward destination changes and handle back
 * presses.
 */
package raldetec.digital.app.compose.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavDestination

interface DestinationNavController<T> {
    val onFinishActivity: () -> Unit
    val navController: NavController
    val currentScreen: State<String>

    /**
     * Call once per controller; each call adds another listener.
     */
    fun initScreenUpdates() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onCurrentScreenChanged(destination)
        }
    }

    fun onNavigate(destination: T)

    fun onCurrentScreenChanged(nextScreen: NavDestination)

    fun navigateUp() {
        navController.navigateUp()
    }

    fun onNavigationIconClicked() {
        // When nothing is left to pop, the activity is finished instead.
        val popped = navController.popBackStack()
        if (!popped) onFinishActivity()
    }
}
