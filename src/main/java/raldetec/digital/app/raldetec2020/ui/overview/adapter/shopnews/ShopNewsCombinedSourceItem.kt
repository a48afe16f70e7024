/*
 * Wraps a combined carousel payload as one list item. It matches any other such item by identity
 * and differs in content only when one of its three child items differs.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle

import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * Shop news carousel combined with a header and an optional promotion code button
 */
class ShopNewsCombinedSourceItem(
    shopNewsCarouselPayload: ShopNewsCarouselPayloadCombined
) : BaseDataSourceItem<ShopNewsCarouselPayloadCombined>(ShopNewsCombinedViewHolder::class.java) {

    init {
        payload = shopNewsCarouselPayload
    }

    /**
     * Always true, so any two combined items are matched as the same item and only their contents
     * are compared.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShopNewsCarouselPayloadCombined>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShopNewsCarouselPayloadCombined>): Boolean {
        // The child items are compared with ==. backgroundDrawableResId is left out, so a change
        // to the background alone counts as the same content.
        return payload.shopNewsCarouselSourceItem == other.payload.shopNewsCarouselSourceItem &&
                payload.promotionCodeButtonSourceItem == other.payload.promotionCodeButtonSourceItem &&
                payload.plainHeaderSourceItem == other.payload.plainHeaderSourceItem
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<ShopNewsCarouselPayloadCombined>): Bundle {
        return Bundle()
    }
}
