/*
 * Inflates the offer footer layout and forwards taps on its navigate button to the callback of the
 * bound OfferFooterSourceItem.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.footer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderOffersFooterBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class OfferFooterViewHolder(parent: ViewGroup) :
        BaseViewHolder<OfferFooterSourceItem>(
                parent, R.layout.view_holder_offers_footer
        ),
        LayoutContainer {

    override val containerView: ViewGroup = parent

    val binding: ViewHolderOffersFooterBinding = ViewHolderOffersFooterBinding.bind(itemView)

    override fun onBindViewHolder(itemHeader: OfferFooterSourceItem, diff: Bundle) {
        // The listener is replaced on every bind, so a recycled holder calls the callback of the
        // item it shows now, not one from an earlier bind.
        binding.buttonNavigateToOffers.setOnClickListener { handleButtonClick(itemHeader, it) }
    }

    companion object {
        private fun handleButtonClick(itemHeader: OfferFooterSourceItem, view: View) {
            itemHeader.onClick.invoke()
        }
    }
}
