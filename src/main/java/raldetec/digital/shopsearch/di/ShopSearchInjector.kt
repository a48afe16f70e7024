/*
 * Builds the shop search Dagger component once and exposes it statically. init first builds a
 * network component from the core application's app component, then combines it with the given
 * data component and module to build the shop search component, and finally sets the initialized
 * flag.
 */
package raldetec.digital.shopsearch.di

import androidx.annotation.VisibleForTesting
import de.raldetec.CoreApplication
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.DaggerNetworkComponent
import de.raldetec.data.network.NetworkInfoModule
import raldetec.digital.shopsearch.data.ShopSearchModule
import kotlin.jvm.JvmStatic

class ShopSearchInjector {

    companion object {

        @JvmStatic
        fun init(dataComponent: DataComponent,
                 @VisibleForTesting networkInfoModule: NetworkInfoModule = NetworkInfoModule(),
                 shopSearchModule: ShopSearchModule = ShopSearchModule()) {

            // A second call throws instead of rebuilding the component.
            if (this::shopSearchComponent.isInitialized) throw RuntimeException("Shopsearch already initialized")

            val networkComponent = DaggerNetworkComponent
                    .builder()
                    .appComponent(CoreApplication.appComponent)
                    .networkInfoModule(networkInfoModule)
                    .build()

            shopSearchComponent = DaggerShopSearchComponent
                    .builder()
                    .dataComponent(dataComponent)
                    .networkComponent(networkComponent)
                    .shopSearchModule(shopSearchModule)
                    .build()

            inititialized = this::shopSearchComponent.isInitialized
        }

        @JvmStatic
        var inititialized: Boolean = false

        /**
         * Reading it before init throws UninitializedPropertyAccessException; callers can check
         * inititialized first.
         */
        @JvmStatic
        lateinit var shopSearchComponent: ShopSearchComponent
            private set
    }
}
