/*
 * Query parameters whose date-range bounds and partner id all default to null, while showRedeemed
 * defaults to false and showRegistered to true.
 */
package de.raldetec.deutschlandcard.model.api.queryobjects

data class DcCouponQueryObject(
    val validFrom: String? = null,
    val validTo: String? = null,
    val visibleFrom: String? = null,
    val visibleTo: String? = null,
    val registrationFrom: String? = null,
    val registrationTo: String? = null,
    val showRedeemed: Boolean = false,
    val showRegistered: Boolean = true,
    val publicPartnerId: String? = null,
)
