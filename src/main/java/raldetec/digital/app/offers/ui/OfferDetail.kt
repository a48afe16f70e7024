package raldetec.digital.app.offers.ui

import androidx.compose.runtime.State

import de.raldetec.sdk.model.Offer

interface OfferDetail {

    interface ViewModel {
        /**
         * Exposed as Compose State, so readers recompose when the loading status changes.
         */
        val loadingStatusState: State<LoadingStatus>
        fun trackScreen()
        fun loadOffer(offerId: Int)
        fun onChangeShoppingList(add: Boolean)
        fun onReload()
        /**
         * current offer item for the offer with id {offerId} (last parameter of loadOffer)
         */
        var offer: Offer?
        fun init()

        fun onNavigationIconClicked()
    }
}
