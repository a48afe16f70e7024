package raldetec.digital.shopsearch.di

import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent
import de.raldetec.ui.ApplicationScope
import raldetec.digital.shopsearch.data.ShopSearchModule
import raldetec.digital.shopsearch.ui.ShopSearchFragment
import raldetec.digital.shopsearch.ui.ShopSearchPresenter
import raldetec.digital.shopsearch.ui.dialog.FilterDialogFragment
import raldetec.digital.shopsearch.ui.map.RaldetecHereMapView

/**
 * defines the ShopSearch module and includes the data components. ShopSearch has no direct data acces,
 * so the DataComponent and the NetworkComponent needs to be injected by the user of the ShopSearch module
 */
@ApplicationScope
@Component(
        dependencies = [DataComponent::class, NetworkComponent::class],
        modules = [AssistedInjectModule::class, ShopSearchModule::class]
)
/**
 * Dagger generates DaggerShopSearchComponent from this interface. Both dependency components must
 * be given to its builder, as ShopSearchInjector does. A class whose members need injection
 * requires its own inject method here.
 */
interface ShopSearchComponent {

    fun inject(filterDialogFragment: FilterDialogFragment)

    fun inject(shopPresenter: ShopSearchPresenter)

    fun inject(shopSearchFragment: ShopSearchFragment)

    fun inject(raldetecHereMapView: RaldetecHereMapView)
}
