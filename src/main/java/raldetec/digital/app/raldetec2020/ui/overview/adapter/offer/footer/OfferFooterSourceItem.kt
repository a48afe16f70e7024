/*
 * Describes the single footer row of the offer list. It carries only a click callback, is shown by
 * OfferFooterViewHolder, counts as the same item as any other footer, and returns an empty change
 * payload.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.footer

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferFooterSourceItem(val onClick: () -> Unit = {}) :
        BaseDataSourceItem<EmptyDataSourceItem>(OfferFooterViewHolder::class.java) {

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
            Bundle()
}
