/*
 * Describes the offer list header: an optional click callback and optional validity bounds as
 * text, which OfferHeaderViewHolder turns into a validity line and a "more" button.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.header

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferHeaderSourceItem(
        val onClick: (() -> Unit)? = null,
        val validFrom: String? = null,
        val validTill: String? = null
) : BaseDataSourceItem<EmptyDataSourceItem>(OfferHeaderViewHolder::class.java) {

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    /**
     * Any two headers count as the same item, so only this check tells them apart: an unequal
     * callback or a changed date string marks the content as changed.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
            other is OfferHeaderSourceItem && onClick == other.onClick && validFrom == other.validFrom && validTill == other.validTill

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
            Bundle()
}
