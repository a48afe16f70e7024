/*
 * Builds the dimension arrays that report which coupons or gift certificates were seen in a
 * retailer shop. Each method wraps every item in a visit record carrying the one shared view type,
 * collects the records, and pairs that collection with the shop.
 */
package de.raldetec.analytics.data.vp

import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits
import com.dratarel.wsmodule.models.loyaltyservice.ViewType
import com.dratarel.wsmodule.models.retailerservice.RetailerShop

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.create
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate

class VpDimensionHelper {

    companion object {

        /**
         * Returns exactly two dimensions, COUPON_VISITS first and RETAILER_SHOP second; an empty
         * coupon list still yields an empty CouponVisits entry. Example: coupons with ids 4 and 7
         * give two CouponVisit entries with couponId "4" and "7", both with the given view type.
         */
        @JvmStatic
        fun notifyCouponsVisitedDim(coupons: List<Coupon>, retailerShop: RetailerShop, viewType: ViewType): Array<Dimension> {
            val couponVisits = CouponVisits()
            val couponVisitList = coupons.map { coupon ->
                CouponVisit().apply {
                    this.couponId = coupon.id.toString()
                    this.viewType = viewType
                }
            }
            couponVisits.addAll(couponVisitList)
            return arrayOf(
                    create(Dimension.Name.COUPON_VISITS, couponVisits),
                    create(Dimension.Name.RETAILER_SHOP, retailerShop)
            )
        }

        /**
         * Same shape as the coupon method, with GIFT_CERTIFICATE_VISITS first and one visit per
         * certificate in list order.
         */
        @JvmStatic
        fun notifyGiftCertificatesVisitedDim(giftCertificates: List<GiftCertificate>, retailerShop: RetailerShop, viewType: ViewType): Array<Dimension> {
            val giftCertificateVisits = GiftCertificateVisits()
            val giftCertificateVisitList = giftCertificates.map { giftCertificate ->
                GiftCertificateVisit().apply {
                    // Unlike the coupon path, the id is assigned as it is, with no string
                    // conversion.
                    this.giftCertificateId = giftCertificate.id
                    this.viewType = viewType
                }
            }
            giftCertificateVisits.addAll(giftCertificateVisitList)
            return arrayOf(
                    create(Dimension.Name.GIFT_CERTIFICATE_VISITS, giftCertificateVisits),
                    create(Dimension.Name.RETAILER_SHOP, retailerShop))
        }
    }

}
