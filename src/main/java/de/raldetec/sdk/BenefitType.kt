/*
 * Names the kind of a benefit, which each Benefit reports as benefitType.
 */
package de.raldetec.sdk

enum class BenefitType {
    COUPON,
    VOUCHER,
    DC_COUPON,
    PAYBACK_COUPON
}
