/*
 * Wraps a RatingBoxItem as a list data-source item shown by RatingBoxViewHolder; both diff checks
 * return true, so any two such items count as identical.
 */
package de.raldetec.app.ui.overview.items

import de.raldetec.app.data.RatingBoxItem
import de.raldetec.app.ui.overview.viewholder.RatingBoxViewHolder
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class RatingBoxSourceItem(ratingBoxItem: RatingBoxItem) : BaseDataSourceItem<RatingBoxItem>(RatingBoxViewHolder::class.java) {

    init {
        payload = ratingBoxItem
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<RatingBoxItem>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<RatingBoxItem>): Boolean = true
}
