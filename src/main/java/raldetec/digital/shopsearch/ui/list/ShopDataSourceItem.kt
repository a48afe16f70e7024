package raldetec.digital.shopsearch.ui.list

import android.os.Bundle

import de.raldetec.sdk.Shop

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.shopsearch.data.ShopEventListener

/**
 * A shop row of the shop search lists, with its listener, whether it is the selected shop and
 * today's opening hours as text.
 */
class ShopDataSourceItem(
    val shopEventListener: ShopEventListener,
    shop: Shop,
    val selected: Boolean,
    val openingHours: String
) : BaseDataSourceItem<Shop>(ShopViewHolder::class.java) {

    init {
        payload = shop
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<Shop>): Boolean =
        payload == other.payload && other is ShopDataSourceItem &&
            selected == other.selected && openingHours == other.openingHours

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Shop>): Boolean =
        payload.id == other.payload.id

    override fun getChangePayloadInner(other: BaseDataSourceItem<Shop>): Bundle = Bundle()
}
