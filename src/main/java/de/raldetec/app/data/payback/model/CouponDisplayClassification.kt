package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * How prominently a Payback coupon is displayed.
 */
@Serializable
enum class CouponDisplayClassification {
    STANDARD,
    HIGHLIGHT
}
