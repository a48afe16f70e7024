/*
 * Describes a fixed logo row drawn by RaldetecLogoCartViewHolder, with no payload to compare.
 */
package de.raldetec.app.ui.common.edekalogo

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class RaldetecLogoSourceItem :
        BaseDataSourceItem<EmptyDataSourceItem?>(RaldetecLogoCartViewHolder::class.java) {

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Boolean {
        return true
    }

    /**
     * Returns true whatever other is, as the content check does. With the empty Bundle below, an
     * update never shows up as a change for this row.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Bundle {
        return Bundle()
    }
}
