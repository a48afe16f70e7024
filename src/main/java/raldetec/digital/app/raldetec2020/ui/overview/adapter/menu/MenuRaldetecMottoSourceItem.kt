/*
 * Stands for the motto row in the menu; it has no data and is drawn by
 * MenuRaldetecMottoViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MenuRaldetecMottoSourceItem : BaseDataSourceItem<EmptyDataSourceItem>(MenuRaldetecMottoViewHolder::class.java) {
    /**
     * All three checks ignore other, so any two motto items count as the same and unchanged, with
     * an empty change Bundle.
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
