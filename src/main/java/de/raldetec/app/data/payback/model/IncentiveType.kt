package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * What a Payback coupon gives: extra points as a fixed amount or as a multiplier.
 */
@Serializable
enum class IncentiveType {
    FIXED_VALUE_AS_EXTRA_AMOUNT_IN_LOYALTY_CURRENCY,
    MULTIPLIER
}
