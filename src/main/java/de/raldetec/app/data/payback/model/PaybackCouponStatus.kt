package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * Lifecycle of a Payback coupon: shown in advance, published, activated, used (or used with the
 * promotion still being booked).
 */
@Serializable
enum class PaybackCouponStatus {
    PREVIEW,
    PUBLISHED,
    ACTIVATED,
    USED,
    USED_PENDING_PROMOTION
}
