/*
 * Pairs the decoded coupon list with a score, which is kept as text.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponsResponse(
    val coupons: List<PaybackCoupon>,
    val score: String,
)
