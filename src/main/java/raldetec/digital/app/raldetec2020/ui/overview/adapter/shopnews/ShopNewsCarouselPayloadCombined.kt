/*
 * Groups a carousel item with a header item, an optional promotion-code button and a background
 * drawable resource id, so that ShopNewsCombinedSourceItem can treat them as one list entry.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import raldetec.digital.app.raldetec2020.ui.overview.adapter.header.PlainHeaderSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.promotioncodebutton.PromotionCodeButtonSourceItem

data class ShopNewsCarouselPayloadCombined(
    val backgroundDrawableResId :Int,
    val shopNewsCarouselSourceItem : ShopNewsCarouselSourceItem,
    val promotionCodeButtonSourceItem : PromotionCodeButtonSourceItem?,
    val plainHeaderSourceItem : PlainHeaderSourceItem
)
