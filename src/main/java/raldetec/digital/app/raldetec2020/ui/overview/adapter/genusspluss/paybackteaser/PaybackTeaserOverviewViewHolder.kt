/*
 * Hosts a Compose payback coupon teaser inside a list row. On each bind it finds the ComposeView
 * in view_holder_overview_payback_teaser, sets its disposal strategy and renders
 * PaybackCouponTeaser inside Theme. The teaser uses the item's colour, image resource and click
 * callback. Nothing is cached between binds, so every bind looks the view up again and replaces
 * its content.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.paybackteaser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp

import raldetec.digital.app.benefits.coupons.payback.PaybackCouponTeaser
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.theme.Theme

import kotlinx.android.extensions.LayoutContainer

class PaybackTeaserOverviewViewHolder(parent: ViewGroup) : BaseViewHolder<PaybackTeaserOverviewSourceItem>(
    parent,
    R.layout.view_holder_overview_payback_teaser
),
    LayoutContainer {

    override val containerView: View = parent

    override fun onBindViewHolder(item: PaybackTeaserOverviewSourceItem, diff: Bundle) {
        val paybackTeaserComposeView: ComposeView =
            itemView.findViewById(R.id.payback_teaser_view_holder_compose_view)

        // Keeps the composition alive while the row is detached or recycled, and disposes it only
        // when the view tree's lifecycle is destroyed.
        paybackTeaserComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        paybackTeaserComposeView.setContent {
            Theme {
                // Padding is 24dp at start and end, 12dp on top and none at the bottom. The item's
                // onClick is passed through unchanged, so a tap runs that lambda directly.
                PaybackCouponTeaser(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 12.dp,
                        end = 24.dp
                    ),
                    backgroundColor = item.bgColor,
                    pointeeImage = item.bgImage,
                    onClick = item.onClick
                )
            }
        }
    }
}
