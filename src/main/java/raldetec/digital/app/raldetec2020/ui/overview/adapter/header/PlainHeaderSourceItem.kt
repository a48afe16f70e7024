/*
 * Describes a header row whose only data is the string resource id textResId, drawn by
 * PlainHeaderViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.header

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class PlainHeaderSourceItem(
    val textResId: Int,
) : BaseDataSourceItem<EmptyDataSourceItem>(PlainHeaderViewHolder::class.java) {
    /**
     * Returns true without looking at other or textResId, so headers that differ only in text
     * still count as the same item with the same content.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle {
        return Bundle()
    }
}
