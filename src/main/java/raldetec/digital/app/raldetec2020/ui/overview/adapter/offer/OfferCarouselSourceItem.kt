/*
 * Wraps an OfferList as one list item that binds to OfferCarouselViewHolder and carries the
 * presenter for offer taps. Both diff hooks compare the same three fields: total count, national
 * and the offers list. A change to any of them therefore counts as a different item, not just
 * changed content.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer

import android.os.Bundle

import de.raldetec.sdk.model.OfferList

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferCarouselSourceItem(
        val offerList: OfferList,
        val presenter: OfferCarouselViewHolder.Presenter
) : BaseDataSourceItem<OfferList>(OfferCarouselViewHolder::class.java) {

    init {
        // Stores the list as the payload that the diff hooks and the view holder read. The
        // presenter is kept beside it and never compared.
        payload = offerList
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<OfferList>): Boolean {
        return payload.totalCount == other.payload.totalCount
                && payload.national == other.payload.national
                && payload.offers == other.payload.offers
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<OfferList>): Boolean {
        return payload.totalCount == other.payload.totalCount
                && payload.national == other.payload.national
                && payload.offers == other.payload.offers
    }

    /**
     * Returns an empty Bundle, so no field-level change details are passed on.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<OfferList>): Bundle = Bundle()
}
