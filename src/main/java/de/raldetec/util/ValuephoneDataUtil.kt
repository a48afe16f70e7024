package de.raldetec.util

import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import de.raldetec.sdk.Coupon

/**
 * Helpers for the ValuePhone data; Kotlin callers use ValuephoneDataUtil.x, Java callers static
 * methods.
 */
object ValuephoneDataUtil {

/**
 * Keeps the first coupon for each title in input order. All coupons with a null title collapse
 * into one.
 */
@JvmStatic
fun removeDuplicateCoupons(coupons: List<Coupon>): List<Coupon> {
    val set = HashSet<Any?>()
    val list = ArrayList<Coupon>()
    for (e in coupons) {
        if (set.add(e.title)) {
            list.add(e)
        }
    }
    return list
}

@JvmStatic
fun toRetailerShop(shopId: Int) = RetailerShop().also {
    it.id = shopId
    // The country is always "DE" whatever the shop id.
    it.countryAlpha2 = "DE"
}
}
