package de.raldetec.app.ui.shops

/**
 * The shop screen an action was taken on.
 */
enum class ShopsViewType {
    UNKNOWN,
    SHOP_DETAIL,
    NEAR_SHOPS,
    RECENT_SHOPS
}
