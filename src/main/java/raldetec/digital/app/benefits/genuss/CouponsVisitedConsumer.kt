/*
 * RxJava consumer that sends an analytics event when a list of coupons is shown. accept passes the
 * list to trackCouponsVisited, which resolves the retailer shop from the constructor's shopId. It
 * then sends NOTIFY_COUPONS_VISITED with list view dimensions through the view model's analytics
 * manager.
 */
package raldetec.digital.app.benefits.genuss

import com.dratarel.wsmodule.models.loyaltyservice.ViewType

import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.vp.VpDimensionHelper
import de.raldetec.sdk.Coupon
import de.raldetec.util.ValuephoneDataUtil

import io.reactivex.rxjava3.functions.Consumer

class CouponsVisitedConsumer(
    private val shopId: Int,
    private val model: GenussBenefitsViewModel
) : Consumer<List<Coupon>> {

    private fun trackCouponsVisited(coupons: List<Coupon>) {
        // An empty list sends no event and skips the shop lookup.
        if (coupons.isEmpty()) return
        val shop = ValuephoneDataUtil.toRetailerShop(shopId)
        model.analyticsManager.trackEvent(
            Event.NOTIFY_COUPONS_VISITED,
            *VpDimensionHelper.notifyCouponsVisitedDim(coupons, shop, ViewType.LIST)
        )
    }

    override fun accept(coupons: List<Coupon>) {
        trackCouponsVisited(coupons)
    }
}
