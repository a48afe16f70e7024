/*
 * Reports coupon and gift certificate visits to the Statistics service while tracking is enabled.
 * trackEvent picks the call by the event parameter, takes the visits and the optional shop from
 * the dimensions by their name, and only logs failures reported in the callback.
 */
package de.raldetec.analytics.data.vp

import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits
import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import com.dratarel.wsmodule.remote.Statistics
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.util.unwrapGenericValue
import de.raldetec.util.LogUtil
import java.net.HttpURLConnection

/**
 * Reports coupon and gift certificate visits to the ValuePhone statistics service. The visits and
 * the shop come as dimensions built by [VpDimensionHelper].
 */
class ValuephoneTracker(private val statistics: Statistics) : AbstractTracker<ValuephoneTracker.Type> {

    enum class Type { EVENT }

    /**
     * This starts as false, so nothing is sent until enableTracking(true) is called.
     */
    private var enabled = false

    override fun enableTracking(enable: Boolean) {
        enabled = enable
    }

    override fun trackEvent(parameter: String, type: Type, dimensions: List<Dimension>?) {
        if (!enabled) return
        val dims = dimensions.orEmpty()
        // If no RETAILER_SHOP dimension is present, or its content cannot be unwrapped as a
        // RetailerShop, shop is null and is still passed on.
        val shop = dims.firstOrNull { it.name == Dimension.Name.RETAILER_SHOP }
            ?.let { unwrapGenericValue<RetailerShop>(it.content) }
        // This matches the enum constant name, such as "NOTIFY_COUPONS_VISITED", and not the
        // event's tracked name "notify_coupons_visited". Any other parameter does nothing.
        when (parameter) {
            Event.NOTIFY_COUPONS_VISITED.name -> {
                // Without a COUPON_VISITS dimension holding CouponVisits, the method returns and
                // no request is made.
                val visits = dims.firstOrNull { it.name == Dimension.Name.COUPON_VISITS }
                    ?.let { unwrapGenericValue<CouponVisits>(it.content) } ?: return
                // A null result or any status other than 200 only logs a warning. There is no
                // retry, and nothing is reported back to the caller.
                statistics.notifyCouponsVisited(shop, visits) { result ->
                    if (result == null || result.httpStatus != HttpURLConnection.HTTP_OK) {
                        LogUtil.logWarning(ValuephoneTracker::class, "notifyCouponsVisited failed")
                    }
                }
            }
            Event.NOTIFY_GIFT_CERTIFICATES_VISITED.name -> {
                // This mirrors the coupon branch, but uses the GIFT_CERTIFICATE_VISITS dimension.
                val visits = dims.firstOrNull { it.name == Dimension.Name.GIFT_CERTIFICATE_VISITS }
                    ?.let { unwrapGenericValue<GiftCertificateVisits>(it.content) } ?: return
                statistics.notifyGiftCertificatesVisited(shop, visits) { result ->
                    if (result == null || result.httpStatus != HttpURLConnection.HTTP_OK) {
                        LogUtil.logWarning(ValuephoneTracker::class, "notifyGiftCertificatesVisited failed")
                    }
                }
            }
        }
    }
}
