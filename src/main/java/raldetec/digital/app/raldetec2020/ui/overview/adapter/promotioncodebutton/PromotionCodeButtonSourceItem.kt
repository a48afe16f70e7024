/*
 * Describes the single list row that holds the promotion code button. It carries the tap callback
 * and names PromotionCodeButtonViewHolder as the holder that draws it.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.promotioncodebutton

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class PromotionCodeButtonSourceItem(val onClick: () -> Unit = {}) : BaseDataSourceItem<EmptyDataSourceItem>(PromotionCodeButtonViewHolder::class.java) {
    // Always true, so any two items of this kind count as the same row and as having equal
    // content.
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    // An empty bundle, so a change carries no partial-update data.
    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle = Bundle()

}
