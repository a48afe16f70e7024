/*
 * Binds a ShopDataSourceItem to the row view: the listener and opening hours are set on every
 * bind, and the shop only when the payload is non-null.
 */
package raldetec.digital.shopsearch.ui.list

import android.os.Bundle
import android.view.ViewGroup

import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.shop.search.R
import raldetec.digital.shopsearch.ui.common.ShopListItemView

class ShopViewHolder(viewParent: ViewGroup?) : BaseViewHolder<ShopDataSourceItem>(viewParent, R.layout.viewholder_shop) {

    /**
     * The viewholder_shop root must be a ShopListItemView, or this cast throws.
     */
    private val listItemView: ShopListItemView = itemView as ShopListItemView

    override fun onBindViewHolder(item: ShopDataSourceItem, diff: Bundle) {
        val shop = item.payload
        if (shop != null) {
            listItemView.setShop(shop)
        }
        listItemView.setShopEventListener(item.shopEventListener)
        listItemView.setShopHours(item.openingHours)
    }
}
