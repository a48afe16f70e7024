/*
 * Shows the offer carousel in a ComposeView inside the inflated item layout. On each bind it finds
 * the ComposeView and sets how its composition is disposed. It then replaces the content with
 * OfferCarousel wrapped in Theme. The whole source item is passed along, so the carousel gets both
 * the offer list and the presenter.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import de.raldetec.sdk.model.Offer

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.carousel.OfferCarousel
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.theme.Theme

import kotlinx.android.extensions.LayoutContainer

class OfferCarouselViewHolder(parent: ViewGroup) : BaseViewHolder<OfferCarouselSourceItem>(parent, R.layout.view_holder_offer_carousel), LayoutContainer {

    /**
     * Callback for taps on a single offer. Each OfferCarouselSourceItem supplies its own
     * implementation.
     */
    interface Presenter {
        fun showOfferDetail(offer: Offer)
    }

    override val containerView: View = parent

    override fun onBindViewHolder(item: OfferCarouselSourceItem, diff: Bundle) {
        itemView.findViewById<ComposeView>(R.id.offer_view_holder_carousel_compose_view).apply {
            // Ties disposal to the view tree's lifecycle owner being destroyed. Detaching the item
            // view while scrolling does not dispose the composition by itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every bind and replaces the earlier content with the newly bound item.
            setContent {
                Theme {
                    OfferCarousel(item)
                }
            }
        }
    }
}
