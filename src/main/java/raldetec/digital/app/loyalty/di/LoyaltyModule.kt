/*
 * The module instance carries the caller's NavController and finish callback, so it must be passed
 * to the component. It combines them with the graph's Context into a LoyaltyNavController.
 */
package raldetec.digital.app.loyalty.di

import android.content.Context

import androidx.navigation.NavController

import dagger.Module
import dagger.Provides

import raldetec.digital.app.loyalty.navigation.LoyaltyNavController

@Module
class LoyaltyModule(
  private val navController: NavController,
  private val onFinishActivity: () -> Unit
) {

  @Provides
  fun provideLoyaltyNavController(context: Context) =
    LoyaltyNavController(
      context = context,
      navController = navController,
      onFinishActivity = onFinishActivity
    )
}
