/*
 * Wraps a category title as the list item that OfferCategoryViewHolder renders, with the text as
 * its payload.
 */
package de.raldetec.app.ui.offer.adapter.offerheader

import de.raldetec.app.ui.common.items.DiffSourceItem

data class OfferCategorySourceItem(val text: String) : DiffSourceItem<String>(OfferCategoryViewHolder::class.java) {
    init {
        payload = text
    }


}
