/*
 * Callbacks for a shop's address, details and favorite actions; favorite changes also carry the
 * shops view type.
 */
package raldetec.digital.shopsearch.data

import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.sdk.Shop

/**
 * handles shops related events
 */
interface ShopEventListener {
    fun onAddressClicked(shop: Shop)
    fun onDetailsClicked(shop: Shop)
    fun onSetFavorite(shop: Shop, shopsViewType: ShopsViewType)
}
