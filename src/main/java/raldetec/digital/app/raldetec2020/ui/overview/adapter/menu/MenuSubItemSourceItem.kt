/*
 * Wraps a MenuSubItem in the inherited payload when built, as a list item for
 * MenuSubItemViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuSubItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MenuSubItemSourceItem(
    menuItem: MenuSubItem,
) : BaseDataSourceItem<MenuSubItem>(MenuSubItemViewHolder::class.java) {

    init {
        payload = menuItem
    }

    /**
     * Identity is equality of the whole payload by ==.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<MenuSubItem>): Boolean {
        return payload == other.payload
    }

    /**
     * Only textResId decides content, so two sub items with the same text count as unchanged
     * whatever else their payloads hold.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<MenuSubItem>): Boolean =
        payload.textResId == other.payload.textResId

    override fun getChangePayloadInner(other: BaseDataSourceItem<MenuSubItem>): Bundle {
        return Bundle()
    }
}
