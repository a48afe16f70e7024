package de.raldetec.deutschlandcard.model.api.dto

/**
 * Request DTO for retrieving coupons
 */
data class DcCouponsRequestDto(
    /**
     * Card number
     */
    val cardNumber: String,
    /**
     * Filter: validFrom
     */
    val validFrom: String? = null,
    /**
     * Filter: validTo
     */
    val validTo: String? = null,
    /**
     * Filter: visibleFrom
     */
    val visibleFrom: String? = null,
    /**
     * Filter: visibleTo
     */
    val visibleTo: String? = null,
    /**
     * Filter: registrationFrom
     */
    val registrationFrom: String? = null,
    /**
     * Filter: registrationTo
     */
    val registrationTo: String? = null,
    /**
     * Filter: show redeemed coupons
     */
    val showRedeemed: Boolean = false,
    /**
     * Filter: show registered coupons
     */
    val showRegistered: Boolean? = null,
    /**
     * Filter: publicPartnerId
     */
    val publicPartnerId: String? = null
)
