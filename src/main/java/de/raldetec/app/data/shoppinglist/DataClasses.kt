/*
 * Extension functions that build readable identifier strings from a type prefix plus one or two
 * fields.
 */
package de.raldetec.app.data.shoppinglist

import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.model.Offer

fun Coupon.couponId(): String = "coupon.id = ${id}"

fun Offer.offerId(): String = "offer.id = ${id}"

/**
 * The suffix is the fixed literal 11, not a field of the item.
 */
fun ShoppingListItem.shoppingListItemId(): String =
    "shoppinglistitem.id = ${name}_11"

fun ShoppingListSearchItem.shoppingListSearchItemId(): String =
    "shoppingListSearchItem.id = ${name}_${categoryId}"
