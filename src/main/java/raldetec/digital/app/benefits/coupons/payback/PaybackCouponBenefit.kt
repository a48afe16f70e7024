/*
 * Models a Payback coupon as an SDK Benefit with display text, validity dates and activation
 * state, and a fixed benefit type. Equality and hashing look only at paybackId, active and
 * enabled. Two instances that differ only in text, dates, status or local id therefore compare
 * equal and hash alike.
 */
package raldetec.digital.app.benefits.coupons.payback

import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Benefit
import de.raldetec.sdk.BenefitType
import kotlinx.datetime.LocalDate

data class PaybackCouponBenefit(
    val paybackId: String,
    override var active: Boolean,
    override val deactivatable: Boolean,
    override val enabled: Boolean,
    override val activationType: ActivationType,
    val isPremium: Boolean,
    val headline: String,
    val shortDescription: String,
    val longDescription: String,
    val overviewImgUrl: String?,
    val validUntil: LocalDate,
    val validFrom: LocalDate,
    val isActivationInProgress: Boolean,
    val activatableStatus: PaybackActivatableStatus,
) : Benefit {

    override val benefitType: BenefitType = BenefitType.PAYBACK_COUPON

    /**
     * Local id, not part of the constructor and not used in equals() or hashCode().
     */
    override var id: Int = 0

    /**
     * Only paybackId, active and enabled decide equality. The class check also rejects subclasses
     * and other Benefit types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PaybackCouponBenefit

        if (paybackId != other.paybackId) return false
        if (active != other.active) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Folds the same three fields as equals with multiplier 31, so equal objects hash equally. For
     * example, active true and enabled false gives (h*31+1)*31+0.
     */
    override fun hashCode(): Int {
        var result = paybackId.hashCode()
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

}
