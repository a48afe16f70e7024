package de.raldetec.sdk

/**
 * The kind of a coupon, read from its metadata (see Converters.getCouponType).
 */
enum class CouponType {
    DEFAULT,
    FOUR_OF_TEN_COUPON,
    PROMOTION_CODE,
    STATUS_COUPON,
    XMAS2018
}
