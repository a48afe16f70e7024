/*
 * Viewholder for OfferSourceItem rows, built on BaseViewHolder with the viewholder_offer_item
 * layout.
 */
package de.raldetec.app.ui.offer.adapter.offerlistitem

import android.os.Bundle
import android.view.ViewGroup

import de.raldetec.app.R

import raldetec.digital.app.recyclerview.BaseViewHolder

class OfferViewHolder(parent: ViewGroup) : BaseViewHolder<OfferSourceItem>(parent, R.layout.viewholder_offer_item) {

    override fun onBindViewHolder(item: OfferSourceItem, diff: Bundle) {
    }
}
