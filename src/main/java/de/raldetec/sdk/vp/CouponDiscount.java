/*
 * Mutable holder pairing a coupon type, a discount type and the raw metadata value, built by
 * Converters.getCouponDiscount and read by convertCoupon.
 */
package de.raldetec.sdk.vp;

import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DiscountType;

public class CouponDiscount {
    public CouponType couponType;
    public DiscountType discountType;
    public String value;

    public CouponDiscount(CouponType couponType, DiscountType discountType, String value) {
        this.couponType = couponType;
        this.discountType = discountType;
        this.value = value;
    }
}
