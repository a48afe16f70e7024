/*
 * Wraps a DbShop as the list item that OfferShopHeaderViewHolder renders, with the shop as its
 * payload.
 */
package de.raldetec.app.ui.offer.adapter.shopinfoview

import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.database.entity.DbShop

class OfferShopHeaderItem(shop: DbShop) : DiffSourceItem<DbShop>(OfferShopHeaderViewHolder::class.java) {
    init {
        payload = shop
    }
}
