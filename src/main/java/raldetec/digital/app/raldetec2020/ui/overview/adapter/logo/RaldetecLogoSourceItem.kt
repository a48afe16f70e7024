/*
 * Marks the logo row; it carries no data and is drawn by RaldetecLogoViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.logo

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class RaldetecLogoSourceItem:BaseDataSourceItem<EmptyDataSourceItem>(RaldetecLogoViewHolder::class.java) {
    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle {
        return Bundle()
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    /**
     * Always true, like the content check, so any two logo items count as one unchanged item with
     * an empty change Bundle.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }


}
