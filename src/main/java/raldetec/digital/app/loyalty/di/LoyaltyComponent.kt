/*
 * Dagger component in LoyaltyScope, built from LoyaltyModule plus the DataComponent and
 * NetworkComponent dependencies. It hands loyalty view models, navigation, context and network
 * info to whoever builds it.
 */
package raldetec.digital.app.loyalty.di

import android.content.Context

import dagger.Component

import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent
import de.raldetec.data.network.NetworkInfoDataSource

import raldetec.digital.app.loyalty.navigation.LoyaltyNavController
import raldetec.digital.app.loyalty.ui.LoyaltyViewModel
import raldetec.digital.app.loyalty.ui.history.PointsHistoryViewModel

@LoyaltyScope
@Component(
  modules = [LoyaltyModule::class],
  dependencies = [DataComponent::class, NetworkComponent::class],
)
interface LoyaltyComponent {

  fun providePointsHistoryViewModel(): PointsHistoryViewModel
  fun provideLoyaltyViewModel(): LoyaltyViewModel
  /**
   * The module's provider is unscoped, so each call builds a new LoyaltyNavController.
   */
  fun provideLoyaltyNavController(): LoyaltyNavController
  fun provideContext(): Context
  fun provideNetworkInfoDataSource(): NetworkInfoDataSource
}
