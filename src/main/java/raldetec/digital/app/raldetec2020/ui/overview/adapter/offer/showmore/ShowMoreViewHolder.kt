/*
 * Shows a ShowMoreSourceItem using the offer footer layout. It sets the button label from the
 * item's string resource and sends taps on the button to the item's callback.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.showmore

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderOffersFooterBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class ShowMoreViewHolder(parent: ViewGroup) :
        BaseViewHolder<ShowMoreSourceItem>(
                parent, R.layout.view_holder_offers_footer
        ),
        LayoutContainer {

    override val containerView: ViewGroup = parent

    val binding: ViewHolderOffersFooterBinding = ViewHolderOffersFooterBinding.bind(itemView)

    override fun onBindViewHolder(itemHeader: ShowMoreSourceItem, diff: Bundle) {
        with(this.itemView) {
            // The label and listener are both set on every bind, so a recycled holder takes the
            // text and callback of its new item. buttonTextId must be a valid string resource, or
            // getString throws.
            binding.buttonNavigateToOffers.text = context.getString(itemHeader.buttonTextId)
            binding.buttonNavigateToOffers.setOnClickListener { handleButtonClick(itemHeader, it) }
        }
    }

    companion object {
        private fun handleButtonClick(itemHeader: ShowMoreSourceItem, view: View) {
            itemHeader.onClick.invoke()
        }
    }
}
