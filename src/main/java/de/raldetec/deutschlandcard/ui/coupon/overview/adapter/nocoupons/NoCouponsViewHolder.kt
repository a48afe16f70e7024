/*
 * Holder for the no-coupons row: it inflates view_holder_no_coupons and, on each bind, connects
 * the registerDcBtn button to the bound item's callback.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.nocoupons

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton

import de.raldetec.deutschlandcard.R

import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class NoCouponsViewHolder(parent: ViewGroup) :
    BaseViewHolder<NoCouponsSourceItem>(parent, R.layout.view_holder_no_coupons),
    LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: NoCouponsSourceItem, diff: Bundle) {
        // The listener is replaced on every bind, so a recycled holder calls the callback of the
        // item it currently shows, not an earlier one.
        itemView.findViewById<MaterialButton>(R.id.registerDcBtn).setOnClickListener {
            item.onLinkButtonClick()
        }
    }
}
