/*
 * Supplies normal and selected marker drawable ids for a shop.
 */
package de.raldetec.app.data.shop

import de.raldetec.sdk.Shop

interface ShopIconSource {
    fun markerIconResIdFor(shop: Shop): Int
    fun selectedMarkerIconResIdFor(shop: Shop): Int
}
