/*
 * Holds a teaser row whose only data is the onClick callback that MenuGpTeaserViewHolder runs; by
 * default the callback does nothing.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MenuGpTeaserSourceItem(
    val onClick:() -> Unit = {}
) : BaseDataSourceItem<EmptyDataSourceItem>(MenuGpTeaserViewHolder::class.java) {
    // The checks here always return true and ignore onClick, so a new callback alone never marks
    // the item as changed.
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
