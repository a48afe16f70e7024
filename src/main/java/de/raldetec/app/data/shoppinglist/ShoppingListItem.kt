/*
 * Defines the ObjectBox entity for one row of the shopping list, plus constructors that turn
 * offers, coupons, search results and remote shopping-list items into rows. Each constructor
 * passes id 0, which ObjectBox treats as a new object and gives an id on put. Each also starts the
 * row as quantity 1.0 with unit "x". The type and section are stored as Int through converters,
 * and the shop ids are stored as a String. displayCategoryId is @Transient and is never persisted.
 */
package de.raldetec.app.data.shoppinglist

import androidx.annotation.VisibleForTesting
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.model.Offer
import de.raldetec.util.DateUtil
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.util.Date

@Entity
data class ShoppingListItem(
    @Id
    var id: Long,

    var uniqueId: String,

    @Convert(converter = ShoppingListItemTypeConverter::class, dbType = Int::class)
    var type: ShoppingListItemType,

    @Convert(converter = ShoppingListSectionConverter::class, dbType = Int::class)
    var section: ShoppingListSection,

    var name: String,
    var quantity: Double,
    var unit: String,

    var ingredientId: Int? = null,
    var categoryId: Int,

    var recipeName: String? = null,
    var recipeId: String? = null,

    var offerId: Int? = null,
    var couponId: Int? = null,

    var validUntil: Date? = null,

    @Convert(converter = IntListConverter::class, dbType = String::class)
    var relatedShopIds: List<Int> = emptyList(),

    @Transient
    var displayCategoryId: Int = 0,
) {
    /**
     * Test-only shortcut: it produces an open generic-category row (category 11) with an empty
     * uniqueId, and validUntil defaults to the moment of construction.
     */
    @VisibleForTesting
    constructor(name: String, unit: String = "x", type: ShoppingListItemType = ShoppingListItemType.GENERIC_ITEM,
                validUntil: Date = Date(), couponId: Int? = null) : this(0, "", type,
        ShoppingListSection.OPEN_PRODUCTS, name, 1.0, unit, categoryId = 11,
        couponId = couponId, validUntil = validUntil)

    /**
     * Builds a blank open generic item with category 11 and empty name, uniqueId and unit.
     */
    constructor() : this(0, "", ShoppingListItemType.GENERIC_ITEM, ShoppingListSection.OPEN_PRODUCTS, "",
        1.0, "", categoryId = 11)

    /**
     * Category example: id 5 stays 5, while -3 or a missing category becomes 11. relatedShopIds
     * holds only the shop passed in.
     */
    constructor(offer: Offer, shopId: Int) : this(
        id = 0,
        uniqueId = offer.offerId(),
        type = ShoppingListItemType.OFFER,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = offer.title,
        quantity = 1.0,
        unit = "x",
        // negative or missing category ids fall back to the generic category
        categoryId = offer.category?.id?.takeIf { it >= 0 } ?: 11,
        offerId = offer.id,
        validUntil = DateUtil.parseVpDateAsDate(offer.validTill),
        relatedShopIds = listOf(shopId),
    )

    /**
     * Coupons always use category 998 and take their expiry and shop list from the coupon itself.
     */
    constructor(coupon: Coupon) : this(
        id = 0,
        uniqueId = coupon.couponId(),
        type = ShoppingListItemType.COUPON,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = coupon.title,
        quantity = 1.0,
        unit = "x",
        categoryId = 998,
        couponId = coupon.id,
        validUntil = coupon.validUntil,
        relatedShopIds = coupon.shopIds,
    )

    /**
     * Keeps the search item's own category but carries no offer, coupon, expiry or shop ids.
     */
    constructor(searchItem: ShoppingListSearchItem) : this(
        id = 0,
        uniqueId = searchItem.shoppingListSearchItemId(),
        type = ShoppingListItemType.GENERIC_ITEM,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = searchItem.name,
        quantity = 1.0,
        unit = "x",
        categoryId = searchItem.categoryId,
    )

    /**
     * Only the checked flag and name are taken from the remote item: checked goes to
     * DONE_PRODUCTS, unchecked to OPEN_PRODUCTS.
     */
    constructor(shoppingListItem: com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem) : this(
        id = 0,
        uniqueId = shoppingListItem.shoppingListItemId(),
        type = ShoppingListItemType.GENERIC_ITEM,
        section = if (shoppingListItem.isChecked) ShoppingListSection.DONE_PRODUCTS else ShoppingListSection.OPEN_PRODUCTS,
        name = shoppingListItem.name,
        quantity = 1.0,
        unit = "x",
        categoryId = 11,
    )
}
