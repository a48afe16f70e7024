/*
 * Holds the coupon list from a coupons response, which may be null.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcCouponsResponseDto(
    val coupons: List<DcCouponDto>?
)
