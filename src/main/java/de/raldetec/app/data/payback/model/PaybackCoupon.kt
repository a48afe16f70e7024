/*
 * Holds one coupon as a serializable data class, so a JSON object with matching keys decodes into
 * it.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails unless every key is present; the incentives
 * list is read from and written under the key "incentivations".
 */
@Serializable
data class PaybackCoupon(
    val couponId: String,
    val externalCouponId: String,
    val offerId: String,
    val partner: Partner,
    val branches: List<Branch>,
    val couponStatus: PaybackCouponStatus,
    val couponViewStatus: CouponViewStatus,
    val isPremium: Boolean,
    val validity: Validity,
    val visibility: Visibility,
    val couponContentSet: CouponContentSet,
    val couponDisplayClassification: CouponDisplayClassification,
    @SerialName("incentivations")
    val incentives: List<Incentive>,
    val branchSpecific: String,
)
