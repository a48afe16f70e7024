/*
 * Holds a shop list together with deleted shops, listed both by number and by ILN, and the updated
 * shops.
 */
package de.raldetec.app.data.shop

import de.raldetec.database.entity.ShopList
import de.raldetec.sdk.Shop

data class ShopsAfterUpdate(val shopList: ShopList, val deletedShops: MutableList<Int>, val deletedILNShops: MutableList<String>, val updatedShops: MutableList<Shop>)
