/*
 * Holds one coupon as read by Gson, with the JSON keys "content" and "beacons" mapped onto nested
 * content and beacon objects and the from/to window fields kept as unparsed strings.
 */
package de.raldetec.deutschlandcard.model.api.dto

import com.google.gson.annotations.SerializedName

data class DcCouponDto @JvmOverloads constructor(

    val publicPromotionId: String,

    val partnerSubgroup: String,

    val validFrom: String,

    val validTo: String,

    val registrationNeeded: Boolean,

    val hidden: Boolean,

    val status: Status,

    val visibleFrom: String? = null,

    val visibleTo: String? = null,

    val registrationFrom: String,

    val registrationTo: String,

    val newUntil: String? = null,

    val loginNeeded: Boolean? = null,

    val showCountdown: Boolean? = null,

    @SerializedName("content")
    val couponContentDto: DcCouponContentDto? = null,

    val externalId: String? = null,

    @SerializedName("beacons")
    val beaconDtos: List<DcBeaconDto>? = null,

    val targetGroupId: String? = null

) {

    /**
     * Gson matches the JSON status text against these constant names, and each value repeats its
     * name.
     */
    enum class Status(val value: String) {
        NRG("NRG"), REG("REG"), RDM("RDM");
    }
}
