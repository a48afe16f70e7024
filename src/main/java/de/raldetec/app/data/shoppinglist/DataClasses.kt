package de.raldetec.app.data.shoppinglist

import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.model.Offer

fun couponId(coupon: Coupon): String = "coupon.id = ${coupon.id}"

fun offerId(offer: Offer): String = "offer.id = ${offer.id}"

/**
 * The fixed suffix _11 equals FallBackCategory.categoryId, so items with the same name share an
 * id.
 */
fun shoppingListItemId(shoppingListItem: ShoppingListItem): String =
    "shoppinglistitem.id = ${shoppingListItem.name}_11"

/**
 * The category is part of the id, so one name in two categories gives two ids.
 */
fun shoppingListSearchItemId(shoppingListSearchItem: ShoppingListSearchItem): String =
    "shoppingListSearchItem.id = ${shoppingListSearchItem.name}_${shoppingListSearchItem.categoryId}"
