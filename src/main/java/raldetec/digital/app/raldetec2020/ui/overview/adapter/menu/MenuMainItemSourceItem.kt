/*
 * Wraps a MenuMainItem as the payload of a list item drawn by MenuMainItemViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuMainItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MenuMainItemSourceItem(
    menuItem: MenuMainItem,
) : BaseDataSourceItem<MenuMainItem>(MenuMainItemViewHolder::class.java) {

    init {
        payload = menuItem
    }

    /**
     * Same item only when the payloads are equal by ==.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<MenuMainItem>): Boolean {
        return payload == other.payload
    }

    /**
     * Content counts as equal when both the text and the icon resource ids match;
     * onMenuMainItemClickListener is not compared, so a new listener with the same two ids reports
     * no change.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<MenuMainItem>): Boolean =
        payload.textResId == other.payload.textResId && payload.drawableResId == other.payload.drawableResId

    override fun getChangePayloadInner(other: BaseDataSourceItem<MenuMainItem>): Bundle {
        return Bundle()
    }
}
