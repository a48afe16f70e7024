/*
 * Binds a MoreButtonSourceItem to one button: its label, its enabled state, click forwarding to
 * the item's presenter, and wrap or full width.
 */
package de.raldetec.app.ui.offer.adapter.morebutton

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import de.raldetec.app.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class MoreButtonViewHolder(viewParent: ViewGroup) :
    BaseViewHolder<MoreButtonSourceItem<*>>(viewParent, R.layout.viewholder_more_button) {

    private val button: Button = itemView.findViewById(R.id.show_more_offers_for_category)

    override fun onBindViewHolder(item: MoreButtonSourceItem<*>, diff: Bundle) {
        // An enabled value from the diff is set here; the full bind below then sets it again from
        // item.isEnabled.
        if (diff.containsKey(PAYLOAD_ENABLED)) {
            button.isEnabled = diff.getBoolean(PAYLOAD_ENABLED)
        }

        val text = item.buttonText
        button.setOnClickListener {
            item.presenter?.onShowMoreButtonClicked(item)
        }
        button.text = text
        button.isEnabled = item.isEnabled

        // Width is set on every bind because a recycled view keeps the previous item's layout
        // params.
        if (item.isWrapWidth) {
            button.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            button.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    companion object {

        const val PAYLOAD_ENABLED = "PAYLOAD_ENABLED"
    }

    interface Presenter {
        fun onShowMoreButtonClicked(item: MoreButtonSourceItem<*>)
    }
}
