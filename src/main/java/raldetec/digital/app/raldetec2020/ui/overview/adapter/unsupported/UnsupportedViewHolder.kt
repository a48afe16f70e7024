/*
 * Binds an UnsupportedSourceItem by resolving its two string resource ids into the header and body
 * text views.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.unsupported

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class UnsupportedViewHolder(parent : ViewGroup)
    : BaseViewHolder<UnsupportedSourceItem>(parent, R.layout.view_holder_unsupported), LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: UnsupportedSourceItem, diff: Bundle) {
        itemView.findViewById<TextView>(R.id.textUnsupportedHeader).apply {
            // With showTitle false the header is GONE and takes no space, though its text is still
            // set.
            visibility = if (item.payload.showTitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The qualified this is needed because inside apply a plain context would resolve
            // against the TextView.
            text = this@UnsupportedViewHolder.context.getString(item.payload.headlineResId)
        }
        itemView.findViewById<TextView>(R.id.textUnsupported).text = context.getString(item.payload.textResId)
    }
}
