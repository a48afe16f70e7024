/*
 * Describes the two navigation actions leaving the welcome migration screen: one to the overview
 * activity with no arguments, and one to shop search that carries a DestinationAfterShopSelection.
 * The private constructor leaves the companion factories as the only entry points. The shop-search
 * action builds its argument Bundle on each read of arguments, under the key
 * "destinationAfterMarketSelection".
 */
package raldetec.digital.app.raldetec2020.ui.migration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.shopsearch.ui.DestinationAfterShopSelection
import java.io.Serializable

class WelcomeMigrationFragmentDirections private constructor() {
    data class ActionWelcomeMigrationFragmentToShopSearch(
        val destinationAfterMarketSelection: DestinationAfterShopSelection =
            DestinationAfterShopSelection.MAIN
    ) : NavDirections {
        /**
         * Resource id that the navigation controller resolves to the shop-search destination.
         */
        override val actionId: Int = R.id.action_welcomeMigrationFragment_to_shopSearch

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // a Parcelable. If it implements neither, the bundle stays empty and the key is
            // missing on the receiving side.
            if (Parcelable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
                result.putParcelable("destinationAfterMarketSelection",
                        this.destinationAfterMarketSelection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
                result.putSerializable("destinationAfterMarketSelection",
                        this.destinationAfterMarketSelection as Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionWelcomeMigrationFragmentToOverviewActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_welcomeMigrationFragment_to_overviewActivity)

        /**
         * Omitting the argument yields MAIN, the same default the data class declares.
         */
        fun actionWelcomeMigrationFragmentToShopSearch(
            destinationAfterMarketSelection: DestinationAfterShopSelection =
                DestinationAfterShopSelection.MAIN
        ): NavDirections =
                ActionWelcomeMigrationFragmentToShopSearch(destinationAfterMarketSelection)
    }
}
