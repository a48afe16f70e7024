package de.raldetec.sdk

/**
 * The kind of a coupon, read from its metadata (see Converters.getCouponType). priority orders
 * coupons without an own priority (smaller first, see VpSdk.compareCoupons).
 */
enum class CouponType(val priority: Int) {
    DEFAULT(LOW),
    FOUR_OF_TEN_COUPON(MEDIUM),
    PROMOTION_CODE(HIGH),
    STATUS_COUPON(MEDIUM),
    XMAS2018(URGENT)
}
