/*
 * Immutable coupon activation data; only registrationDate is optional and defaults to null.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcActivateCouponRequestDto(
    val cardNumber: String,
    val publicPromotionId: String,
    val partnerSubgroup: String,
    val registrationDate: String? = null
)
