/*
 * Shows the shop search screen by setting a navigation graph whose start arguments come from the
 * launching intent, and keeps a service bound while the activity is visible. onCreate inflates the
 * layout and then calls setupNavigation, which must come after setContentView because the nav
 * controller is found through the container view. The intent extras become ShopSearchFragmentArgs,
 * then a Bundle, which setGraph passes to the start destination. onStart binds and onStop unbinds
 * the same connection object.
 */
package raldetec.digital.shopsearch.ui

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import de.raldetec.extensions.restrictTextScale
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.shop.search.R

class ShopSearchActivity : AppCompatActivity() {

    lateinit var navController: NavController

    private fun setupNavigation() {
        navController = findNavController(R.id.shop_search_container_view)
        val newBundle = with(intent) {
            // With the destination key present, its extra is cast straight to
            // DestinationAfterShopSelection, so an extra of another type throws
            // ClassCastException. Otherwise UNDEFINED is used. In both branches a missing payment
            // flag or missing extras reads as false through the comparison with true.
            if (extras?.containsKey(KEY_DESTINATION) == true) {
                ShopSearchFragmentArgs(
                    destinationAfterMarketSelection = extras?.get(KEY_DESTINATION) as DestinationAfterShopSelection,
                    showOnlyShopsWithPayment = extras?.getBoolean(KEY_SHOW_ONLY_SHOPS_WITH_PAYMENT) == true,
                )
            } else ShopSearchFragmentArgs(
                destinationAfterMarketSelection = DestinationAfterShopSelection.UNDEFINED,
                showOnlyShopsWithPayment = extras?.getBoolean(KEY_SHOW_ONLY_SHOPS_WITH_PAYMENT) == true,
            )
        }.let { shopSearchFragmentArgs ->
            shopSearchFragmentArgs.toBundle()
        }

        navController.setGraph(R.navigation.search_navigation, newBundle)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        restrictTextScale(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_search)
        setupNavigation()
    }

    /**
     * A single instance is kept so that unbindService in onStop receives the same connection bound
     * in onStart.
     */
    private val appStartedConnection: ServiceConnection = AppStartedServiceConnection()

    override fun onStart() {
        super.onStart()
        bindAppStartService(appStartedConnection, AppStartedEventService::class.java)
    }

    override fun onStop() {
        super.onStop()
        unbindService(appStartedConnection)
    }

    companion object {
        /**
         * These strings equal the argument keys written by ShopSearchFragmentArgs.toBundle, so
         * both the activity and the fragment arguments use the same names.
         */
        const val KEY_DESTINATION = "destinationAfterMarketSelection"
        const val KEY_SHOW_ONLY_SHOPS_WITH_PAYMENT = "showOnlyShopsWithPayment"
    }
}
