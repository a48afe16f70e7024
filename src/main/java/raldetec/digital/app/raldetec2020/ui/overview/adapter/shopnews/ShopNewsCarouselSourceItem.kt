/*
 * Wraps a carousel payload as a list item. Any carousel item counts as the same item as any other,
 * and it differs only in its news list or its page index.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle

import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * Carousel containing multiple shop news
 */
class ShopNewsCarouselSourceItem(
    shopNewsCarouselPayload: ShopNewsCarouselPayload
) : BaseDataSourceItem<ShopNewsCarouselPayload>(ShopNewsCarouselViewHolder::class.java) {

    init {
        payload = shopNewsCarouselPayload
    }

    /**
     * Always true, so a new carousel is matched to the old one as an update rather than as a new
     * item.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShopNewsCarouselPayload>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShopNewsCarouselPayload>): Boolean {
        // Only the news list, compared with List equality, and the page index are checked; a
        // change in the listeners or the imageRepository alone counts as the same content.
        return payload.shopNews == other.payload.shopNews &&
                payload.currentPosition == other.payload.currentPosition
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<ShopNewsCarouselPayload>): Bundle {
        return Bundle()
    }
}
