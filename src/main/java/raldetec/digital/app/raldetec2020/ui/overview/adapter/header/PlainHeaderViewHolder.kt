/*
 * Binds a PlainHeaderSourceItem by writing the string for its textResId into textHeadline.
 * onBindViewHolder just forwards to setupContent with this holder's own itemView.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.header

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import raldetec.digital.app.common.EmbeddableViewHolder
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class PlainHeaderViewHolder(itemViewGroup: ViewGroup) :
    BaseViewHolder<PlainHeaderSourceItem>(
        itemViewGroup,
        R.layout.view_holder_header
    ),
    LayoutContainer,
    EmbeddableViewHolder<PlainHeaderSourceItem> {
    override val containerView: View = itemView

    override fun onBindViewHolder(item: PlainHeaderSourceItem, diff: Bundle) {
        setupContent(item, itemView, diff)
    }

    override fun setupContent(
        item: PlainHeaderSourceItem,
        itemView: View,
        diff: Bundle
    ) {
        // The itemView parameter shadows the property, so the headline is looked up in whichever
        // view the caller passes; diff is never read.
        itemView.findViewById<TextView>(R.id.textHeadline).run {
            text = itemView.context.getString(item.textResId)
        }
    }
}
