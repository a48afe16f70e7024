/*
 * Maps an activation code object type to analytics values: loyalty coupons get the coupon tracking
 * value and coupon dimension name, and every other type gets the voucher ones.
 */
package de.raldetec.app.data.promotioncode

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType
import de.raldetec.analytics.data.Dimension

fun ActivationCodeObjectType.getActionCodeType() =
    if (this == ActivationCodeObjectType.LOYALTY_COUPON) ActionCodeTrackingType.COUPON.value else ActionCodeTrackingType.VOUCHER.value

fun ActivationCodeObjectType.getCouponOrVoucherDimensionName() =
    if (this == ActivationCodeObjectType.LOYALTY_COUPON) Dimension.Name.COUPON_NAME else Dimension.Name.VOUCHER_NAME
