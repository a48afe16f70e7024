/*
 * Binds a CollapsedEmptyStateSourceItem into the small error layout. The two text views are looked
 * up once, when the holder is created, and each bind turns the item's title and message resource
 * ids into strings and puts them in those views.
 */
package raldetec.digital.shopsearch.ui.adapter.empty.collapsed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.shop.search.R

import kotlinx.android.extensions.LayoutContainer

class CollapsedEmptyStateViewHolder(viewParent: ViewGroup) : BaseViewHolder<CollapsedEmptyStateSourceItem>(viewParent, R.layout.viewholder_error_small), LayoutContainer {

    override val containerView: View = itemView

    // The layout's views, looked up in this row's view.
    private val headlineTv: TextView = containerView.findViewById(R.id.headlineTv)
    private val captionTv: TextView = containerView.findViewById(R.id.captionTv)

    /**
     * The diff Bundle is ignored, so both texts are set again in full on every bind.
     */
    override fun onBindViewHolder(item: CollapsedEmptyStateSourceItem, diff: Bundle) {
        headlineTv.text = context.getString(item.titleResId)
        captionTv.text = context.getString(item.messageResId)
    }

}
