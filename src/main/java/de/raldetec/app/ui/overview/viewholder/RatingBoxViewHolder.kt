/*
 * Binds a rating-box row by casting the layout's root view to RatingBoxView and, on each bind,
 * giving it the listener held by the item's payload.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.view.ViewGroup
import de.raldetec.app.R
import de.raldetec.app.ui.overview.items.RatingBoxSourceItem
import de.raldetec.app.ui.rating.RatingBoxView
import raldetec.digital.app.recyclerview.BaseViewHolder

class RatingBoxViewHolder(parent: ViewGroup) : BaseViewHolder<RatingBoxSourceItem>(parent, R.layout.viewholder_rating_box) {

    lateinit var ratingBoxView: RatingBoxView

    init {
        // The cast throws if the layout root is not a RatingBoxView.
        ratingBoxView = itemView as RatingBoxView
    }

    override fun onBindViewHolder(item: RatingBoxSourceItem, diff: Bundle) {
        item.payload.apply {
            ratingBoxView.ratingBoxListener = ratingBoxListener
        }
    }
}
