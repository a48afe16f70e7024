/*
 * Holder for the not-linked teaser: it inflates view_holder_not_linked and connects its
 * registerDcBtn button to the item's callback when bound.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.notlinked

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton

import de.raldetec.deutschlandcard.R

import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class NotLinkedTeaserViewHolder(parent: ViewGroup) :
    BaseViewHolder<NotLinkedTeaserSourceItem>(parent, R.layout.view_holder_not_linked),
    LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: NotLinkedTeaserSourceItem, diff: Bundle) {
        // The button is looked up on every bind rather than cached, and the new listener replaces
        // the old one, so only the current item's callback fires.
        itemView.findViewById<MaterialButton>(R.id.registerDcBtn).setOnClickListener {
            item.onLinkButtonClick()
        }
    }
}
