/*
 * Dagger component for the offers feature. It depends on DataComponent and binds a NavController
 * and a finish callback given at build time, so OffersNavController and the detail view-model
 * factory can be injected from them. All three builder setters must be called before build().
 */
package raldetec.digital.app.offers.di

import android.content.Context
import androidx.navigation.NavController
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import raldetec.digital.app.offers.navigation.OffersNavController
import raldetec.digital.app.offers.ui.OfferDetailViewModelFactory
import javax.inject.Named

@OffersScope
@Component(
	dependencies = [DataComponent::class]
)
interface OffersComponent {
	fun provideContext(): Context

	fun offersNavController(): OffersNavController

	fun offerDetailViewModel(): OfferDetailViewModelFactory

	@Component.Builder
	interface Builder {
		fun build(): OffersComponent

		fun dataComponent(dataComponent: DataComponent): Builder

		@BindsInstance
		fun navController(navController: NavController): Builder

		@BindsInstance
		fun onFinishedActivity(@Named("ON_FINISHED_ACTIVITY") onFinishActivity: () -> Unit): Builder
	}
}
