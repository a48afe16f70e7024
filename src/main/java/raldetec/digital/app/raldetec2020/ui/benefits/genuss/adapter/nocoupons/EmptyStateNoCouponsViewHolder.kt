/*
 * Renders an EmptyStateNoCouponsSourceItem by copying its EmptyState payload into the no-coupons
 * layout: headline text, image scale type and image resource.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.nocoupons

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewEmptyStateNoCouponsBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class EmptyStateNoCouponsViewHolder(override val containerView: ViewGroup) :
    BaseViewHolder<EmptyStateNoCouponsSourceItem>(containerView, R.layout.view_empty_state_no_coupons), LayoutContainer {

    private val binding = ViewEmptyStateNoCouponsBinding.bind(itemView)

    override fun onBindViewHolder(item: EmptyStateNoCouponsSourceItem, diff: Bundle) {
        // The payload is used as non-null here, since the item's init assigns it.
        val payload = item.payload
        binding.emptyStateContainer.errorHeadlineTv.setText(payload.title)
        binding.emptyStateContainer.emptyImage.scaleType = payload.scaleType
        // All three view properties are written on every bind, so a recycled holder keeps nothing
        // from the item it held before.
        binding.emptyStateContainer.emptyImage.setImageResource(payload.image)
    }
}
