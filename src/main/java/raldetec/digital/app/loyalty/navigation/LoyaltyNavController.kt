/*
 * Turns LoyaltyNavDestination values into actions. In-graph routes go through the NavController,
 * receipts through a receipt URI and FAQ through a web view activity. Close calls the finish
 * callback. The navigation icon pops the back stack and finishes when nothing is left to pop.
 */
package raldetec.digital.app.loyalty.navigation

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.extensions.onFalse

import raldetec.digital.app.compose.navigation.DestinationNavController
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination.Close
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination.Faq
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination.Intro
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination.PointsHistory
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination.Receipt

class LoyaltyNavController(
  private val context: Context,
  override val navController: NavController,
  override val onFinishActivity: () -> Unit
) : DestinationNavController<LoyaltyNavDestination> {

  /**
   * Stays empty until the interface's screen-update logic writes it.
   */
  override val currentScreen: MutableState<String> = mutableStateOf("")
  private val loyaltyDestination = UriDestination.Loyalty(context)

  /**
   * Runs after the property initializers, so currentScreen and loyaltyDestination already exist
   * when initScreenUpdates uses them.
   */
  init {
    initScreenUpdates()
  }

  override fun onCurrentScreenChanged(nextScreen: NavDestination) {
  }

  override fun onNavigationIconClicked() {
    // popBackStack returns false when the stack had nothing to pop, for example on the first
    // loyalty screen. In that case onFalse closes the activity instead.
    navController.popBackStack().onFalse {
      closeScreen()
    }
  }

  /**
   * The when is exhaustive over the sealed class, so a new destination cannot compile without a
   * branch here. Every branch yields Unit.
   */
  override fun onNavigate(destination: LoyaltyNavDestination) = when (destination) {
    is Close -> onFinishActivity()
    is PointsHistory -> navController.navigate(loyaltyDestination.historyPath)
    is Receipt -> navController.navigate(
      UriDestination.Receipts(context).receiptDetailUri(destination.receiptId)
    )
    is Faq -> context.startActivity(
      WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.FAQ)
    )
    is Intro -> navController.navigate(loyaltyDestination.introPath)
  }

  private fun closeScreen() {
    onNavigate(Close)
  }
}
