/*
 * Holds a coupon's display content: three required texts plus optional partner, link and image
 * fields that default to null.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcCouponContentDto @JvmOverloads constructor(
    val headline: String,
    val shortDescription: String,
    val longDescription: String,
    val partnerName: String? = null,
    val superText: String? = null,
    val productURL: String? = null,
    val affiliateURLApp: String? = null,
    val affiliateURLWeb: String? = null,
    val imgPartnerLogo: String? = null,
    val imgFmcgLogo: String? = null,
    val imgBranding: String? = null,
    val actionImageApp: String? = null,
    val redeemedNoLogo: String? = null
)
