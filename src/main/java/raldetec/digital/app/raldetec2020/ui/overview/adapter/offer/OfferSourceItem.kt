/*
 * Wraps a list of offers that is shown as one row and bound by OfferViewHolder, together with a
 * shopping-cart flag and an optional presenter. Only the first two entries take part in diffing.
 * Identity is the ids at index 0 and 1. Content also compares their isInShoppingList flags, so
 * toggling the shopping-list state changes content but not identity.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer

import android.os.Bundle

import de.raldetec.app.ui.offer.OfferPresenter
import de.raldetec.sdk.model.Offer

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferSourceItem(
        offerPair: List<Offer>,
        val isShoppingCartSupported: Boolean,
        val presenter: OfferPresenter?
) : BaseDataSourceItem<List<Offer>>(OfferViewHolder::class.java) {

    init {
        payload = offerPair
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<List<Offer>>): Boolean {
        // A missing entry compares as null. For example, a one-offer row [A] matches another [A]
        // because both index-1 ids are null.
        return payload.firstOrNull()?.id == other.payload.firstOrNull()?.id
                && payload.getOrNull(1)?.id == other.payload.getOrNull(1)?.id
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<List<Offer>>): Boolean {
        return payload.firstOrNull()?.id == other.payload.firstOrNull()?.id
                && payload.getOrNull(1)?.id == other.payload.getOrNull(1)?.id
                && payload.firstOrNull()?.isInShoppingList == other.payload.firstOrNull()?.isInShoppingList
                && payload.getOrNull(1)?.isInShoppingList == other.payload.getOrNull(1)?.isInShoppingList
    }

    /**
     * Returns an empty Bundle, so no change details are passed on.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<List<Offer>>): Bundle = Bundle()
}
