/*
 * Converts coupons between the app's DcCoupon model and the SDK's DCCouponBenefit in both
 * directions, and wraps coupons in list-item view models. The activatable status changes shape
 * between the two: on the coupon side it is a sealed class, on the benefit side a status enum plus
 * a delta and a ChronoUnit.
 */
package raldetec.digital.app.benefits

import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.DCActivatableStatus
import de.raldetec.sdk.DCCouponBenefit
import raldetec.digital.app.benefits.coupons.viewmodel.DCCouponViewModel
import java.time.temporal.ChronoUnit

class DcBenefitUtil {
    companion object {
        /**
         * The output keeps the input's order and size, so an empty list gives an empty list. Every
         * item gets the same two click callbacks, and each callback receives that item's converted
         * benefit.
         */
        fun convertDcCouponsToBenefits(
            dcCoupon: List<DcCoupon>,
            onDCCouponItemClicked: (dcBenefit: DCCouponBenefit) -> Unit,
            onActivateDCCouponClicked: (dcBenefit: DCCouponBenefit) -> Unit
        ): List<DCCouponViewModel> = dcCoupon.map {
            DCCouponViewModel(
                fromDcCouponToDCBenefit(it),
                onClickListener = onDCCouponItemClicked,
                onActivateClickListener = onActivateDCCouponClicked
            )
        }

        fun fromDCBenefitToDcCoupon(dcCouponBenefit: DCCouponBenefit) = with(dcCouponBenefit) {
            // NOT_ACTIVATABLE and any other enum value fall to NotActivatable. For ACTIVATABLE the
            // benefit's activatableUnit is dropped, because Activatable carries only a delta.
            val activatableStatus = when (activatableStatus) {
                DCActivatableStatus.ACTIVATABLE -> DcCoupon.ActivatableStatus.Activatable(activatableDelta)
                DCActivatableStatus.ACTIVATABLE_IN_FUTURE -> DcCoupon.ActivatableStatus.ActivatableInFuture(activatableDelta, activatableUnit)
                else -> DcCoupon.ActivatableStatus.NotActivatable
            }

            // Only the boolean active flag reaches status, so a coupon built here is always REG or
            // NRG.
            DcCoupon(
                publicPromotionId = publicPromotionId,
                headline = headline,
                shortDescription = shortDescription,
                longDescription = longDescription,
                partnerSubgroup = DcCoupon.PartnerSubgroup.valueOf(partnerSubgroup),
                overviewImgUrl = overviewImgUrl,
                status = if (active) DcCouponDto.Status.REG else DcCouponDto.Status.NRG,
                isActivationInProgress = isActivationInProgress,
                activatableStatus = activatableStatus,
                couponDetailHeaderImage = couponDetailHeaderImage,
                superText = superText
            )
        }

        fun fromDcCouponToDCBenefit(dcoupon: DcCoupon): DCCouponBenefit = with(dcoupon) {
            // NotActivatable keeps these defaults, and Activatable keeps DAYS. For example,
            // Activatable(3) yields 3 and DAYS, while ActivatableInFuture(2, HOURS) yields 2 and
            // HOURS.
            var delta = 0
            var unit = ChronoUnit.DAYS
            val activatableStatus = when (val status = activatableStatus) {
                is DcCoupon.ActivatableStatus.NotActivatable -> DCActivatableStatus.NOT_ACTIVATABLE
                is DcCoupon.ActivatableStatus.Activatable -> {
                    delta = status.delta
                    DCActivatableStatus.ACTIVATABLE
                }
                is DcCoupon.ActivatableStatus.ActivatableInFuture -> {
                    delta = status.delta
                    unit = status.unit
                    DCActivatableStatus.ACTIVATABLE_IN_FUTURE
                }
            }

            // The arguments are positional, so their order must match the DCCouponBenefit
            // constructor. Active is true only for REG, and the activation type is always
            // USER_ACTIVATED.
            DCCouponBenefit(
                publicPromotionId,
                status == DcCouponDto.Status.REG,
                false,
                true,
                ActivationType.USER_ACTIVATED,
                headline,
                shortDescription,
                longDescription,
                couponDetailHeaderImage,
                superText,
                overviewImgUrl,
                isActivationInProgress,
                partnerSubgroup.value,
                activatableStatus,
                delta,
                unit,
            )
        }
    }
}
