package raldetec.digital.shopsearch.ui.adapter.empty.collapsed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.shop.search.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_error_small.captionTv
import kotlinx.android.synthetic.main.viewholder_error_small.headlineTv

class CollapsedEmptyStateViewHolder(viewParent: ViewGroup) : BaseViewHolder<CollapsedEmptyStateSourceItem>(viewParent, R.layout.viewholder_error_small), LayoutContainer {

    /**
     * LayoutContainer needs containerView so that the synthetic headlineTv and captionTv lookups
     * resolve inside this row's view.
     */
    override val containerView: View = itemView

    /**
     * Both texts are read from resources again on every bind, and the diff argument is not used.
     */
    override fun onBindViewHolder(item: CollapsedEmptyStateSourceItem, diff: Bundle) {
        headlineTv.text = context.getString(item.titleResId)
        captionTv.text = context.getString(item.messageResId)
    }

}
