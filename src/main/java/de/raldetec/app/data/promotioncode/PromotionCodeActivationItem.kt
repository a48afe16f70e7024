/*
 * Pairs a promotion code with the coupon or gift certificate it belongs to.
 */
package de.raldetec.app.data.promotioncode

/**
 * Each variant passes its own code plus the wrapped item's shop ids and id up here, so callers can
 * read them without checking the variant.
 */
sealed class PromotionCodeActivationItem(
    val promotionCode: String,
    val participatingShopIds: List<Int>,
    val itemId: Int
) {

    class Coupon(
        val couponPromotionCode: String,
        val coupon: de.raldetec.sdk.Coupon
    ) : PromotionCodeActivationItem(couponPromotionCode, coupon.shopIds, coupon.id)

    class GiftCertificate(
        val certificatePromotionCode: String,
        val giftCertificate: de.raldetec.sdk.GiftCertificate
    ) : PromotionCodeActivationItem(certificatePromotionCode, giftCertificate.shopIds, giftCertificate.id)
}
