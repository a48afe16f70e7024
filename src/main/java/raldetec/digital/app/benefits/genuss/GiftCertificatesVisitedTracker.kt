/*
 * RxJava Consumer that turns each emitted gift certificate list into one analytics event. The
 * event is sent through the view model with the shop's retailer mapping and the list view type.
 */
package raldetec.digital.app.benefits.genuss

import com.dratarel.wsmodule.models.loyaltyservice.ViewType
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.vp.VpDimensionHelper
import de.raldetec.sdk.GiftCertificate
import de.raldetec.util.ValuephoneDataUtil
import io.reactivex.rxjava3.functions.Consumer

class GiftCertificatesVisitedTracker(
    private val shopId: Int,
    private val model: GenussBenefitsViewModel
) : Consumer<List<GiftCertificate>> {

    override fun accept(t: List<GiftCertificate>) {
        trackCertificatesVisited(t)
    }

    private fun trackCertificatesVisited(certificates: List<GiftCertificate>) {
        // An empty list sends no event.
        if (certificates.isEmpty()) return
        val retailerShop = ValuephoneDataUtil.toRetailerShop(shopId)
        model.analyticsManager.trackEvent(
            Event.NOTIFY_GIFT_CERTIFICATES_VISITED,
            *VpDimensionHelper.notifyGiftCertificatesVisitedDim(
                certificates,
                retailerShop,
                ViewType.LIST
            )
        )
    }
}
