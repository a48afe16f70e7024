/*
 * Describes a blank spacer row whose height is a dimension resource, drawn by SpacingViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle

import androidx.annotation.DimenRes

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class SpacingSourceItem(@DimenRes val dividerHeight: Int) :
    BaseDataSourceItem<EmptyDataSourceItem>(SpacingViewHolder::class.java) {

    /**
     * Comparisons ignore dividerHeight: any two spacers count as the same item with equal contents
     * and give an empty change Bundle.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = Bundle()
}
