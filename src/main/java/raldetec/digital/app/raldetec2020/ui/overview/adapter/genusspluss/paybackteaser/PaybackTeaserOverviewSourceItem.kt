package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.paybackteaser

import android.os.Bundle

import androidx.compose.ui.graphics.Color

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class PaybackTeaserOverviewSourceItem(

    /**
     * The background color of the PaybackTeaserView
     */
    val bgColor: Color,

    /**
     * The resource for the background image of the PaybackTeaserView
     */
    val bgImage: Int,

    /**
     * The callback when the Payback teaser is clicked
     */
    val onClick: () -> Unit = {}

) : BaseDataSourceItem<EmptyDataSourceItem>(PaybackTeaserOverviewViewHolder::class.java) {

    // Diffing treats every instance as identical, so a new bgColor, bgImage or onClick alone does
    // not count as a change.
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
