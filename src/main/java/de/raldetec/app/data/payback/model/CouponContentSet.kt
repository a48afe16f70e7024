/*
 * Carries one coupon's image URL and its display texts as a value that kotlinx.serialization can
 * encode and decode.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding input that lacks any of these keys fails.
 */
@Serializable
data class CouponContentSet(
    val couponImageUrl: String,
    val headlineText: String,
    val sublineText: String,
    val offerText: String,
    val noticeText: String,
    val instructionText: String,
    val goodToKnowText: String,
    val pointCreditText: String,
    val validityText: String,
    val combinationText: String,
    val additionalMediaAssetText: String,
)
