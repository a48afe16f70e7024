/*
 * Represents one list row of up to two offers, drawn by OfferViewHolder, and tells its diffing
 * base class when two rows match. Identity comes from the ids of the first two offers, and content
 * equality also compares their shopping-list flags.
 */
package de.raldetec.app.ui.offer.adapter.offerlistitem

import android.os.Bundle

import de.raldetec.app.ui.offer.OfferPresenter
import de.raldetec.sdk.model.Offer

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferSourceItem(val offerPair: List<Offer>,val isShoppingCartSupported: Boolean,  val presenter: OfferPresenter?) : BaseDataSourceItem<List<Offer>>(OfferViewHolder::class.java) {

    init {
        payload = offerPair
    }

    /**
     * A missing position compares as null, so [A, B] and [A] differ while [A] and [A] match;
     * offers past index 1 are never compared.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<List<Offer>>): Boolean {
        return this.payload.firstOrNull()?.id == other.payload.firstOrNull()?.id &&
            this.payload.getOrNull(1)?.id == other.payload.getOrNull(1)?.id
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<List<Offer>>): Boolean {
        return this.payload.firstOrNull()?.id == other.payload.firstOrNull()?.id &&
            this.payload.getOrNull(1)?.id == other.payload.getOrNull(1)?.id &&
            this.payload.firstOrNull()?.isInShoppingList == other.payload.firstOrNull()?.isInShoppingList &&
            this.payload.getOrNull(1)?.isInShoppingList == other.payload.getOrNull(1)?.isInShoppingList
    }

    /**
     * Returns an empty Bundle, so a changed row carries no partial-update data.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<List<Offer>>): Bundle {
        return Bundle()
    }

}
