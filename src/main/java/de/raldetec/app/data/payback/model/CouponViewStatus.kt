package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * Whether the user has already seen a Payback coupon.
 */
@Serializable
enum class CouponViewStatus {
    NOT_VIEWED,
    VIEWED
}
