/*
 * Binds a coupon header row. BaseViewHolder inflates view_holder_coupon_header, and each bind then
 * sets the item's title resource and sends taps on the more button to the item's callback.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.header

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderCouponHeaderBinding
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class CouponHeaderViewHolder(parent: ViewGroup?) :
    BaseViewHolder<CouponHeaderSourceItem>(parent, R.layout.view_holder_coupon_header),
    LayoutContainer {

    override val containerView: ViewGroup? = parent

    /**
     * Bound once per holder from itemView, so every bind reuses the same view references.
     */
    private val binding: ViewHolderCouponHeaderBinding = ViewHolderCouponHeaderBinding.bind(itemView)

    override fun onBindViewHolder(item: CouponHeaderSourceItem, diff: Bundle) {

        binding.couponHeaderTitle.setText(item.couponHeaderTitleResId)

        // The listener is replaced on every bind, so a recycled holder calls the callback of the
        // item bound last.
        binding.moreCouponsButton.setOnClickListener { dispatchMoreClick(item, it) }
    }

    private fun dispatchMoreClick(item: CouponHeaderSourceItem, view: View) {
        item.onMoreButtonClickListener()
    }
}
