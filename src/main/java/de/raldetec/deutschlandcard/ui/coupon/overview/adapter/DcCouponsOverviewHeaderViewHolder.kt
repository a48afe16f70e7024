/*
 * Shows the coupon overview's header row, whose info icon toggles a tooltip balloon. The binding
 * and the balloon are built once per holder from its item view, and the analytics manager is
 * injected in init before any bind. Each bind reattaches the icon's click listener. A click
 * dismisses the balloon if it is showing; otherwise it shows the balloon to the left of the icon
 * and tracks the info-button page for the overview screen.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.skydoves.balloon.Balloon
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.util.ViewUtils
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.databinding.ViewholderDcCouponsOverviewHeaderBinding
import de.raldetec.deutschlandcard.di.DcInjector
import raldetec.digital.app.recyclerview.BaseViewHolder
import javax.inject.Inject

class DcCouponsOverviewHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<EmptyDataSourceItem>(parent, R.layout.viewholder_dc_coupons_overview_header) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding = ViewholderDcCouponsOverviewHeaderBinding.bind(itemView)

    init {
        DcInjector.getDcComponent().inject(this)
    }

    override fun onBindViewHolder(item: EmptyDataSourceItem?, diff: Bundle) {
        binding.infoIcon.setOnClickListener {
            if (balloon.isShowing) {
                balloon.dismiss()
            } else {
                balloon.showAlignLeft(binding.infoIcon)
                analyticsManager.trackScreen(Page.DC_INFOBUTTON, ATIDimensionHelper.getDcCouponInfoButtonDimension(DcCouponTrackingScreenType.OVERVIEW))
            }
        }
    }

    /**
     * There is one balloon per holder, so isShowing reports on the same instance that an earlier
     * click opened.
     */
    private val balloon: Balloon = ViewUtils.createTooltipBalloon(itemView.context, R.string.DcCouponsOverview_InfoButton_TooltipText)
}
