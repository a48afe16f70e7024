package de.raldetec.app.data.promotioncode

/**
 * The kind of benefit an action code activated, as named in tracking.
 */
enum class ActionCodeTrackingType(val value: String) {
    COUPON("coupon"),
    VOUCHER("voucher")
}
