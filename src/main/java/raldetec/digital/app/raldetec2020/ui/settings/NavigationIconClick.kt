/*
 * Turns a navigation controller into a zero-argument function bound to it, where each invocation
 * calls onNavigationIconClicked on that controller.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import raldetec.digital.app.compose.navigation.DestinationNavController

import kotlin.jvm.internal.FunctionReferenceImpl

private class NavigationIconClick(
  destinationNavController: DestinationNavController
) : FunctionReferenceImpl(0, destinationNavController, DestinationNavController::class.java, "onNavigationIconClicked", "onNavigationIconClicked()V", 0), Function0<Unit> {

  override fun invoke() {
    (receiver as DestinationNavController).onNavigationIconClicked()
  }
}
