/*
 * Wraps a MenuHeaderItem as a list item drawn by MenuHeaderViewHolder, storing it in the inherited
 * payload at construction.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuHeaderItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MenuHeaderSourceItem(menuItem: MenuHeaderItem) :
    BaseDataSourceItem<MenuHeaderItem>(MenuHeaderViewHolder::class.java) {

    init {
        payload = menuItem
    }

    /**
     * Identity uses == on the whole payload, that is MenuHeaderItem's equals, while the content
     * check compares only textResId.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<MenuHeaderItem>): Boolean {
        return payload == other.payload
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<MenuHeaderItem>): Boolean {
        return payload.textResId == other.payload.textResId
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<MenuHeaderItem>): Bundle {
        return Bundle()
    }
}
