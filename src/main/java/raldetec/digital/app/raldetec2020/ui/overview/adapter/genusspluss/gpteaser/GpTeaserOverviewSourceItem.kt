/*
 * Describes the genuss teaser row, which has no data of its own and only carries a click callback
 * for GpTeaserViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.gpteaser

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class GpTeaserOverviewSourceItem(
    /**
     * The callback when the gp teaser is clicked
     */
    val onClick: () -> Unit = {}
) : BaseDataSourceItem<EmptyDataSourceItem>(GpTeaserViewHolder::class.java) {

    // Both comparisons return true, so any two items of this type are treated as the same item
    // with the same contents, whatever their onClick lambdas.
    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle {
        return Bundle()
    }
}
