/*
 * It works as an RxJava BiFunction, so it can combine a coupon list with the current shop. It
 * builds and returns a new list, keeps the coupons in their input order and does not change the
 * input list.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.database.entity.DbShop
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.functions.BiFunction

// Keeps only the coupons whose partner subgroup fits the brand of the active shop.
object DcCouponShopFilter :
    BiFunction<List<DcCoupon>, DbShop, List<DcCoupon>> {
    override fun apply(coupons: List<DcCoupon>, activeShop: DbShop): List<DcCoupon> {
        val filteredCoupons = mutableListOf<DcCoupon>()
        coupons.forEach { coupon ->
            if (activeShop.brand != null) {
                when (activeShop.brand) {
                    // Raldetec and Trinkgut shops keep only EDA coupons.
                    Shop.Brand.RALDETEC, Shop.Brand.TRINKGUT -> {
                        if (coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.EDA) {
                            filteredCoupons.add(coupon)
                        }
                    }
                    // Marktkauf keeps both EDA and MKF coupons; for example, EDA, MKF and another
                    // subgroup give EDA and MKF. Any other brand falls to the empty else branch
                    // and keeps nothing.
                    Shop.Brand.MARKTKAUF -> {
                        if (coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.EDA || coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.MKF) {
                            filteredCoupons.add(coupon)
                        }
                    }
                    else -> {}
                }
            }
        }

        return filteredCoupons
    }
}
