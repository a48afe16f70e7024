/*
 * Lays out the no-offers empty state for an EmptyStateNoOffersSourceItem, whose only input is its
 * fullscreen flag. On each bind, isRaldetec() and that flag decide the image visibility, the item
 * height and the margins of the image and the card. No text or listener is bound. The card's top
 * margin from the layout is kept, so a fullscreen bind can restore it after a non-fullscreen bind
 * has set it to zero.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.emptystate.noffers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import de.raldetec.util.isRaldetec

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewEmptyStateNoOffersBinding
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class EmptyStateNoOffersViewHolder(override val containerView: ViewGroup) :
    BaseViewHolder<EmptyStateNoOffersSourceItem>(
        containerView,
        R.layout.view_empty_state_no_offers
    ),
    LayoutContainer {

    private val binding = ViewEmptyStateNoOffersBinding.bind(itemView)

    /**
     * Read once at construction, before any bind can set it to zero.
     */
    private val cardTopMargin =
        (binding.emptyStateContainer.cardContainerEmpty.layoutParams as MarginLayoutParams).topMargin

    override fun onBindViewHolder(item: EmptyStateNoOffersSourceItem, diff: Bundle) {
        val view = itemView
        val requestedParams = view.layoutParams

        if (isRaldetec()) {
            // Measuring with a spec of 0 (UNSPECIFIED) gives the image's preferred height, which
            // becomes the item's height unless the branch below replaces it.
            binding.emptyStateContainer.emptyImage.measure(0, 0)
            requestedParams.height = binding.emptyStateContainer.emptyImage.measuredHeight

            val params = binding.emptyStateContainer.emptyImage.layoutParams as MarginLayoutParams
            if (item.fullscreen) {
                binding.emptyStateContainer.emptyImage.visibility = View.VISIBLE
                val cardParams = binding.emptyStateContainer.cardContainerEmpty.layoutParams as MarginLayoutParams
                cardParams.setMargins(cardParams.leftMargin, cardTopMargin, cardParams.rightMargin, cardParams.bottomMargin)
                val bottomPadding = view.resources.getDimensionPixelOffset(R.dimen.bottomMenuHeightForDockingViews)
                // The image's bottom margin becomes bottomMenuHeightForDockingViews, in whole
                // pixels.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomPadding)
            } else {
                binding.emptyStateContainer.emptyImage.visibility = View.GONE
                // This params belongs to the card and shadows the image's params declared above.
                val params = binding.emptyStateContainer.cardContainerEmpty.layoutParams as MarginLayoutParams
                // Drop the card's top margin as the image is hidden
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)

                // Replaces the measured image height set above, since the image is now gone.
                requestedParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            // Outside Raldetec no margins are touched: only the image's visibility follows the
            // fullscreen flag, and the height always wraps its content.
            binding.emptyStateContainer.emptyImage.visibility = if (item.fullscreen) View.VISIBLE else View.GONE
            requestedParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
