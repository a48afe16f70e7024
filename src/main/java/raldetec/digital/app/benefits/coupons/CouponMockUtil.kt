/*
 * Builds populated coupon, gift certificate, DeutschlandCard and Payback benefit objects from
 * defaults, so a caller overrides only the fields it cares about. Each factory hands its arguments
 * to one constructor by position. The two date helpers give Date values relative to today, for the
 * Date-typed parameters of the first two factories. Nothing is shared between calls; every default
 * that reads the clock is evaluated again on each call.
 */
package raldetec.digital.app.benefits.coupons

import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DCActivatableStatus
import de.raldetec.sdk.DCCouponBenefit
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.GiftCertificateType
import de.raldetec.util.DateTimeUtil
import de.raldetec.util.DateUtil

import raldetec.digital.app.benefits.coupons.payback.PaybackActivatableStatus
import raldetec.digital.app.benefits.coupons.payback.PaybackCouponBenefit

import java.math.BigDecimal
import java.time.temporal.ChronoUnit
import java.util.Date

import kotlinx.datetime.LocalDate

object CouponMockUtil {

    @JvmStatic
    @JvmOverloads
    fun makeCoupon(
        id: Int = 1,
        title: String = "Schwartau Extra Konfitüre",
        headline: String = "ab einem Einkaufswert von 5€ und mit ein bischen Glück",
        active: Boolean = true,
        enabled: Boolean = true,
        couponType: CouponType = CouponType.STATUS_COUPON,
        activationType : ActivationType = ActivationType.USER_ACTIVATED,
        shopIds: List<Int> = emptyList(),
        isNew: Boolean = false,
        isUsed: Boolean = false,
        description: String = "",
        imageId: Int = -1,
        prio: Int = -1,
        customLabel: String = "",
        discountType: DiscountType = DiscountType.ABSOLUTE,
        discountValue: BigDecimal = BigDecimal.valueOf(3.5),
        activationDate: Date = Date(),
        validUntil: Date = Date(),
        isOnShoppingList: Boolean = false
    ) : Coupon {
        // The constructor order differs from the parameter order (title follows couponType, isUsed
        // precedes isNew), so a reordered or added field must be placed here by hand.
        return Coupon(
            id,
            active,
            enabled,
            couponType,
            title,
            headline,
            description,
            imageId,
            discountValue,
            discountType,
            customLabel,
            activationDate,
            validUntil,
            shopIds,
            activationType,
            isUsed,
            isNew,
            prio,
            isOnShoppingList
        )
    }

    @JvmOverloads
    fun makeGiftCertificate(
        id: Int = 1,
        value: BigDecimal = BigDecimal.valueOf(5),
        discountType: DiscountType = DiscountType.ABSOLUTE,
        title: String = "testTitle $id",
        activationDate: Date = Date(),
        validUntil: Date = Date(),
        headline: String = "testHeadline",
        description: String = "testDescription",
        shopIds: List<Int> = ArrayList(),
        isActive: Boolean = true,
        enabled: Boolean = true,
        isNew: Boolean = false,
        type: GiftCertificateType = GiftCertificateType.DEFAULT,
        activationType: ActivationType = ActivationType.AUTO_ACTIVATED
    ) : GiftCertificate {
        return GiftCertificate(
            id, value, discountType, title, activationDate, validUntil, headline, description, shopIds,
            isActive, enabled, isNew, type, activationType
        )
    }

    fun makeDeutschlandCardCoupon(
        publicPromotionId: String? = "1",
        active: Boolean = true,
        deactivatable: Boolean = false,
        enabled: Boolean = true,
        activationType: ActivationType = ActivationType.USER_ACTIVATED,
        headline: String = "Test Headline",
        shortDescription: String = "Test Description",
        longDescription: String = "Long description",
        couponDetailHeaderImage: String? = null,
        superText: String = "Super Text",
        overviewImgUrl: String? = null,
        isActivationInProgress: Boolean = false,
        partnerSubgroup: String = "",
        activatableStatus: DCActivatableStatus = DCActivatableStatus.ACTIVATABLE,
        activatableDelta: Int = 0,
        activatableUnit: ChronoUnit? = null

    ): DCCouponBenefit {
        // Arguments are passed positionally in the declared order.
        return DCCouponBenefit(
            publicPromotionId,
            active,
            deactivatable,
            enabled,
            activationType,
            headline,
            shortDescription,
            longDescription,
            couponDetailHeaderImage,
            superText,
            overviewImgUrl,
            isActivationInProgress,
            partnerSubgroup,
            activatableStatus,
            activatableDelta,
            activatableUnit
        )
    }

    /**
     * Both validity dates default to DateTimeUtil.currentLocalDate(), so a default coupon is valid
     * from today until today.
     */
    fun makePaybackCoupon(
        publicPromotionId: String = "1",
        active: Boolean = true,
        deactivatable: Boolean = false,
        enabled: Boolean = true,
        activationType: ActivationType = ActivationType.USER_ACTIVATED,
        isPremium: Boolean = false,
        headline: String = "Test Headline",
        shortDescription: String = "Test Description",
        longDescription: String = "Long description",
        couponDetailHeaderImage: String? = null,
        overviewImgUrl: String? = null,
        validUntil: LocalDate = DateTimeUtil.currentLocalDate(),
        validFrom: LocalDate =  DateTimeUtil.currentLocalDate(),
        isActivationInProgress: Boolean = false,
        activatableStatus: PaybackActivatableStatus = PaybackActivatableStatus.ACTIVATABLE
    ): PaybackCouponBenefit {
        return PaybackCouponBenefit(
            publicPromotionId,
            active,
            deactivatable,
            enabled,
            activationType,
            isPremium,
            headline,
            shortDescription,
            longDescription,
            overviewImgUrl,
            validUntil,
            validFrom,
            isActivationInProgress,
            activatableStatus
        )
    }

    /**
     * Uses java.time.LocalDate by its full name because the kotlinx.datetime LocalDate import
     * would otherwise match. With days = 3, it asks DateUtil for the date three days before
     * today's system date. A negative value moves forward instead.
     */
    fun someDaysBefore(days: Int): Date {
        return DateUtil.toDate(java.time.LocalDate.now().minusDays(days.toLong()))
    }

    /**
     * Mirrors someDaysBefore. With days = 2, it gives the date two days after today. The day count
     * is widened to Long for plusDays.
     */
    fun someDaysLater(days: Int): Date {
        return DateUtil.toDate(java.time.LocalDate.now().plusDays(days.toLong()))
    }

}
