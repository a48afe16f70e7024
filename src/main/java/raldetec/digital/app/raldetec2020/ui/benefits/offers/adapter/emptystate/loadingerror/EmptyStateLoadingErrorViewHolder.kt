/*
 * Binds an EmptyState's title, description, image and scale type into the loading-error layout and
 * wires its reload button to the item's onClick. On each bind, isRaldetec() and the item's
 * fullscreen flag decide the item height and the image margins. The layout's own margins and
 * height are captured at construction so a reused holder can be put back. The reload button is
 * enabled at every bind and disabled on tap just before onClick runs, so repeated taps call it
 * once until the holder is bound again.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.emptystate.loadingerror

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.util.isRaldetec

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewEmptyStateLoadingErrorBinding
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class EmptyStateLoadingErrorViewHolder(override val containerView: ViewGroup) : BaseViewHolder<EmptyStateLoadingErrorSourceItem>(
    containerView,
    R.layout.view_empty_state_loading_error),
    LayoutContainer {

    private val binding = ViewEmptyStateLoadingErrorBinding.bind(itemView)

    // Values from the layout, kept so a recycled holder can return to them.
    private val defaultImageTopMargin = (binding.emptyStateContainer.emptyImage.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    private val defaultImageBottomMargin = (binding.emptyStateContainer.emptyImage.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    /**
     * Null when the inflated view has no layout params yet; in that case the last branch of the
     * bind leaves the height as an earlier bind set it.
     */
    private val defaultHeight = itemView.layoutParams?.height

    override fun onBindViewHolder(item: EmptyStateLoadingErrorSourceItem, diff: Bundle) {
        val view = itemView
        // Undoes the disabling left by a tap during a previous bind of this holder.
        setReloadEnabled(true)
        val payload = item.payload

        binding.emptyStateContainer.errorHeadlineTv.text = view.context.getString(payload.title)
        binding.emptyStateContainer.errorDescriptionTv.text = view.context.getString(payload.description)
        binding.emptyStateContainer.emptyImage.setImageResource(payload.image)
        binding.emptyStateContainer.emptyImage.scaleType = payload.scaleType

        // The listener captures this bind's item, so a rebind swaps in the new item's callback.
        binding.emptyStateContainer.reloadBtn.setOnClickListener { onReloadClicked(item, it) }

        // Both param objects are edited in place rather than replaced.
        val requestedParams = view.layoutParams
        val requestedImageViewParams = binding.emptyStateContainer.emptyImage.layoutParams as ViewGroup.MarginLayoutParams

        if (isRaldetec()) {
            // A measure spec of 0 means UNSPECIFIED with size 0, so measuredHeight is the image's
            // own preferred height, and that becomes the height of the whole item.
            binding.emptyStateContainer.emptyImage.measure(0, 0)
            requestedParams.height = binding.emptyStateContainer.emptyImage.measuredHeight

            if (item.fullscreen) {
                // Fullscreen items use bottomMenuHeightForDockingViews, in whole pixels, as the
                // image's bottom margin.
                val bottomPadding = view.resources.getDimensionPixelOffset(R.dimen.bottomMenuHeightForDockingViews)

                requestedImageViewParams.setMargins(
                    requestedImageViewParams.leftMargin,
                    requestedImageViewParams.topMargin,
                    requestedImageViewParams.rightMargin,
                    bottomPadding
                )
            } else {
                // Clears a bottom margin that a previous fullscreen bind may have left on a reused
                // holder.
                requestedImageViewParams.setMargins(
                    requestedImageViewParams.leftMargin,
                    requestedImageViewParams.topMargin,
                    requestedImageViewParams.rightMargin,
                    0
                )
            }
        } else if (!item.fullscreen) {
            binding.emptyStateContainer.emptyImage.visibility = View.GONE
            requestedImageViewParams.setMargins(
                requestedImageViewParams.leftMargin,
                0,
                requestedImageViewParams.rightMargin,
                0
            )

            // With the image gone, the item takes only the height its remaining views need.
            requestedParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // A recycled holder may have hidden the image for a non-fullscreen item, so the
            // layout's own values are set again.
            binding.emptyStateContainer.emptyImage.visibility = View.VISIBLE
            requestedImageViewParams.setMargins(
                requestedImageViewParams.leftMargin,
                defaultImageTopMargin,
                requestedImageViewParams.rightMargin,
                defaultImageBottomMargin
            )
            defaultHeight?.let { requestedParams.height = it }
        }
    }

    private fun onReloadClicked(item: EmptyStateLoadingErrorSourceItem, view: View) {
        // Disabled before the callback so further taps do nothing until the next bind enables it
        // again.
        setReloadEnabled(false)
        item.onClick()
    }

    fun setReloadEnabled(status: Boolean) {
        binding.emptyStateContainer.reloadBtn.isEnabled = status
        binding.emptyStateContainer.reloadBtn.isClickable = status
    }
}
