package de.raldetec.sdk

/**
 * Something the user can activate for a purchase: a coupon, a gift certificate (voucher) or a
 * DeutschlandCard coupon.
 */
interface Benefit {
    val id: Int
    var active: Boolean
    val deactivatable: Boolean
    val enabled: Boolean
    val benefitType: BenefitType
    val activationType: ActivationType
}
