/*
 * Shows an OfferCategorySourceItem's text in the header TextView of the viewholder_offer_header
 * layout.
 */
package de.raldetec.app.ui.offer.adapter.offerheader

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import de.raldetec.app.R

import raldetec.digital.app.recyclerview.BaseViewHolder

class OfferCategoryViewHolder(viewParent: ViewGroup?) : BaseViewHolder<OfferCategorySourceItem>(viewParent, R.layout.viewholder_offer_header) {

    val headerView = itemView.findViewById<TextView>(R.id.header)!!

    override fun onBindViewHolder(item: OfferCategorySourceItem?, diff: Bundle) {

        // A null item sets the header text to null, and the diff bundle is not read.
        headerView.text = item?.payload
    }
}
