/*
 * Draws the dark loading-error layout and, on each bind, points its reload button at the bound
 * item's callback.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.loadingerrorcoupons

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewEmptyStateLoadingErrorDarkBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class LoadingErrorViewHolderGenuss(override val containerView: ViewGroup) :
    BaseViewHolder<LoadingErrorSourceItemGenuss>(containerView, R.layout.view_empty_state_loading_error_dark), LayoutContainer {

    private val binding = ViewEmptyStateLoadingErrorDarkBinding.bind(itemView)

    override fun onBindViewHolder(item: LoadingErrorSourceItemGenuss, diff: Bundle) {
        // The listener is replaced on every bind, so a recycled holder calls the callback of the
        // item it shows now, not that of an earlier item.
        binding.emptyStateContainer.errorGenussReloadButton.setOnClickListener {
            item.onReloadClicked()
        }
    }
}
