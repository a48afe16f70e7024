/*
 * Renders the Payback teaser row by hosting a Compose teaser inside the inflated layout's
 * ComposeView, wrapped in the app Theme and fed the source item's color, image and click callback.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import raldetec.digital.app.benefits.coupons.payback.PaybackCouponTeaser
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.theme.Theme

import kotlinx.android.extensions.LayoutContainer

class PaybackTeaserMenuViewHolder(parent: ViewGroup) :
    BaseViewHolder<PaybackTeaserMenuSourceItem>(parent, R.layout.view_holder_menu_payback_teaser), LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: PaybackTeaserMenuSourceItem, diff: Bundle) {
        itemView.findViewById<ComposeView>(R.id.payback_teaser_view_holder_compose_view).apply {
            // Keeps the composition alive across detach and reattach during recycling, and
            // disposes it only when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every bind, so the content is replaced with the values of the item now
            // bound.
            setContent {
                Theme {
                    PaybackCouponTeaser(backgroundColor = item.bgColor, pointeeImage = item.bgImage, onClick = item.onClick)
                }
            }
        }
    }
}
