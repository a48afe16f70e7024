/*
 * Maps a shop to drawable resource ids for its map marker, in both a normal and a selected
 * variant. Both methods apply the same order of checks: favorite first, then brand.
 */
package de.raldetec.app.data.shop

import de.raldetec.app.R
import de.raldetec.sdk.Shop

class ShopIconResolver : ShopIconSource {

    /**
     * Favorite status wins over brand. Brands other than MARKTKAUF get the RALDETEC icon.
     */
    override fun markerIconResIdFor(shop: Shop): Int {
        return if (shop.favorite) {
            R.drawable.img_markt_on
        } else when (shop.brand) {
            Shop.Brand.RALDETEC -> R.drawable.img_markt_off
            Shop.Brand.MARKTKAUF -> R.drawable.img_mk_markt_off
            else -> R.drawable.img_markt_off
        }
    }

    /**
     * Same decision order as markerIconResIdFor, but returns the selected-state drawables.
     */
    override fun selectedMarkerIconResIdFor(shop: Shop): Int {
        return if (shop.favorite) {
            R.drawable.img_markt_on_selected
        } else when (shop.brand) {
            Shop.Brand.RALDETEC -> R.drawable.img_markt_off_selected
            Shop.Brand.MARKTKAUF -> R.drawable.img_mk_markt_off_selected
            else -> R.drawable.img_markt_off_selected
        }
    }
}
