/*
 * Binds an OfferSourceItem by rendering it with OfferRowItemPair inside a ComposeView, wrapped in
 * Theme. On each bind it rebuilds the content. It converts this adapter's item into the other
 * OfferSourceItem type with the same payload, shopping-cart flag and presenter.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.offers.ui.OfferRowItemPair
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.theme.Theme

import kotlinx.android.extensions.LayoutContainer

class OfferViewHolder(parent: ViewGroup) : BaseViewHolder<OfferSourceItem>(parent, R.layout.view_holder_offer), LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: OfferSourceItem, diff: Bundle) {
        val offerComposeView: ComposeView = itemView.findViewById(R.id.benefit_offer_compose_view)

        // No ViewCompositionStrategy is set, so this ComposeView keeps its default disposal
        // behaviour.
        offerComposeView.setContent {
            Theme {
                // Two classes are named OfferSourceItem. The fully qualified name picks the type
                // that OfferRowItemPair takes, not this adapter's item.
                val offerSourceItem = de.raldetec.app.ui.offer.adapter.offerlistitem.OfferSourceItem(item.payload, item.isShoppingCartSupported, item.presenter)
                OfferRowItemPair(offerSourceItem)
            }
        }
    }
}
