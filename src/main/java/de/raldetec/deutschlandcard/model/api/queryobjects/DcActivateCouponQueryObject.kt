/*
 * Holds a card number, promotion id and partner subgroup, plus an optional registration date that
 * defaults to null.
 */
package de.raldetec.deutschlandcard.model.api.queryobjects

data class DcActivateCouponQueryObject(
    val cardNumber: String,
    val publicPromotionId: String,
    val partnerSubgroup: String,
    val registrationDate: String? = null,
)
