/*
 * Holds one coupon in the shape the app uses, built from its transfer object by fromDcCouponDto.
 * That conversion fills absent content text and logo with empty strings and maps the subgroup
 * string onto PartnerSubgroup, falling back to UNKNOWN. It also takes activatability from the
 * registration window through DcUtil.getActivatableStatus.
 */
package de.raldetec.deutschlandcard.model

import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.util.DcUtil
import java.time.temporal.ChronoUnit

data class DcCoupon(
    val publicPromotionId: String,
    val headline: String,
    val shortDescription: String,
    val longDescription: String,
    val partnerSubgroup: PartnerSubgroup,
    val overviewImgUrl: String,
    val status: DcCouponDto.Status,
    val isActivationInProgress: Boolean = false,
    val activatableStatus: ActivatableStatus,
    val couponDetailHeaderImage: String?,
    val superText: String?
) {
    /**
     * A sealed set of states, so a when over it needs no else branch; delta and unit hold whatever
     * DcUtil.getActivatableStatus computed.
     */
    sealed class ActivatableStatus {
        data class ActivatableInFuture(val delta: Int, val unit: ChronoUnit) : ActivatableStatus()
        data class Activatable(val delta: Int) : ActivatableStatus()
        object NotActivatable : ActivatableStatus()
    }

    enum class PartnerSubgroup(val value: String) {
        EDA("EDA"),
        MKF("MKF"),
        UNKNOWN("UNKNOWN")
    }

    companion object {
        private fun mapPartnerSubgroup(subgroupAsString: String): PartnerSubgroup {
            return try {
                // valueOf matches the constant name exactly and is case-sensitive: "MKF" gives
                // MKF, while "mkf" or an empty string throws and ends up as UNKNOWN.
                PartnerSubgroup.valueOf(subgroupAsString)
            } catch (exception: java.lang.IllegalArgumentException) {
                PartnerSubgroup.UNKNOWN
            }
        }

        /**
         * isActivationInProgress is not set here, so every converted coupon starts with false.
         */
        fun fromDcCouponDto(dcCouponDto: DcCouponDto) =
            DcCoupon(
                publicPromotionId = dcCouponDto.publicPromotionId,
                headline = dcCouponDto.couponContentDto?.headline.orEmpty(),
                shortDescription = dcCouponDto.couponContentDto?.shortDescription.orEmpty(),
                longDescription = dcCouponDto.couponContentDto?.longDescription.orEmpty(),
                partnerSubgroup = mapPartnerSubgroup(dcCouponDto.partnerSubgroup),
                overviewImgUrl = dcCouponDto.couponContentDto?.imgFmcgLogo.orEmpty(),
                status = dcCouponDto.status,
                activatableStatus = DcUtil.getActivatableStatus(dcCouponDto.registrationFrom, dcCouponDto.registrationTo),
                couponDetailHeaderImage = dcCouponDto.couponContentDto?.actionImageApp,
                superText = dcCouponDto.couponContentDto?.superText
            )
    }
}
