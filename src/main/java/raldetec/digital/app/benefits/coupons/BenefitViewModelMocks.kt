package raldetec.digital.app.benefits.coupons

import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DCActivatableStatus
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.User
import de.raldetec.util.DateTimeUtil
import raldetec.digital.app.benefits.coupons.CouponMockUtil.makeCoupon
import raldetec.digital.app.benefits.coupons.CouponMockUtil.makeDeutschlandCardCoupon
import raldetec.digital.app.benefits.coupons.CouponMockUtil.makeGiftCertificate
import raldetec.digital.app.benefits.coupons.CouponMockUtil.makePaybackCoupon
import raldetec.digital.app.benefits.coupons.CouponMockUtil.someDaysLater
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationState
import raldetec.digital.app.benefits.coupons.viewmodel.CouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.DCCouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackCouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.VoucherViewModel
import java.math.BigDecimal
import java.time.temporal.ChronoUnit
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * Short aliases for enum values that repeat across the mocks below. They hold no state of their
 * own.
 */
private val absoluteType = DiscountType.ABSOLUTE
private val bronzeStatus = User.Status.BRONZE
private val silverStatus = User.Status.SILVER
private val activationInProgressState = ActivationState.ACTIVATION_IN_PROGRESS
private val activatableState = ActivationState.ACTIVATABLE
private val percentageType = DiscountType.PERCENTAGE
private val autoActivatedType = ActivationType.AUTO_ACTIVATED
private val userActivatedType = ActivationType.USER_ACTIVATED
private val infoType = DiscountType.INFO
private val activatableInFutureStatus = DCActivatableStatus.ACTIVATABLE_IN_FUTURE

/**
 * Top-level vals initialize once, so every someDaysLater and currentLocalDate below is fixed at
 * first access and never recomputed.
 */
val viewModelDiscount = CouponViewModel(
    makeCoupon(
        isActivated = false,
        isRedeemed = false,
        discountType = absoluteType
    ),
    bronzeStatus,
    isEKLExclusive = false
)

val viewModelGratis = CouponViewModel(
    makeCoupon(
        producer = "4 Paws Katzennahrung",
        description = "6x400g Packung",
        discountType = DiscountType.FREE,
        startDate = someDaysLater(1),
        couponType = CouponType.DEFAULT,
        isNew = true
    ),
    status = silverStatus,
    isEKLExclusive = true
).apply {
    // Assigned after construction, so this mock always shows the in-progress activation state.
    activationState = activationInProgressState
}

val viewModelPercentage = CouponViewModel(
    makeCoupon(
        discountType = percentageType,
        discountValue = BigDecimal.valueOf(10),
        startDate = someDaysLater(2),
        activationType = autoActivatedType,
        isNew = true
    ),
    status = User.Status.GOLD,
    isEKLExclusive = true
)

val viewModelFixed = CouponViewModel(
    makeCoupon(
        discountType = DiscountType.FIXED_PRICE,
        discountValue = BigDecimal.valueOf(23.99),
        startDate = someDaysLater(3),
        isNew = false
    ),
    status = bronzeStatus,
    isEKLExclusive = true
).apply {
    activationState = activatableState
}

val viewModelAppPrice = CouponViewModel(
    makeCoupon(
        discountType = DiscountType.APP_PRICE,
        discountValue = BigDecimal.valueOf(23.99),
        startDate = someDaysLater(4),
        isNew = false
    ),
    status = silverStatus,
    isEKLExclusive = true
).apply {
    activationState = ActivationState.ACTIVATED
}

/**
 * A null status covers the case where no user status is known.
 */
val viewModelBrandLottery = CouponViewModel(
    makeCoupon(
        description = "6x400g Packung",
        discountCategory = "Promotion",
        discountType = DiscountType.BRAND_LOTTERY,
        startDate = someDaysLater(5),
        activationType = userActivatedType,
        isNew = false
    ),
    status = null,
    isEKLExclusive = false
)

val viewModelInfo = CouponViewModel(
    makeCoupon(
        description = "6x400g Packung",
        discountCategory = "Info",
        discountType = infoType,
        startDate = someDaysLater(5),
        activationType = userActivatedType,
        isNew = false
    ),
    status = null,
    isEKLExclusive = false
)

/**
 * Description is empty and the headline text sits in producer, which shows the layout with no
 * description line.
 */
val viewModelInfoDisabled = CouponViewModel(
    makeCoupon(
        description = "",
        producer = "Ihre Chance auf Konzerttickets!",
        discountCategory = "Info",
        discountType = infoType,
        startDate = someDaysLater(6),
        activationType = autoActivatedType,
        isNew = false
    ),
    status = null,
    isEKLExclusive = true
)

val viewModelGiftAbsoluteNotActive = VoucherViewModel(
    makeGiftCertificate(
        voucherAmount = BigDecimal.valueOf(5),
        discountType = absoluteType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        isActivated = false,
        activationType = userActivatedType
    )
)

val viewModelGiftPercentNotActive = VoucherViewModel(
    makeGiftCertificate(
        voucherAmount = BigDecimal.valueOf(25),
        discountType = percentageType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        startDate = someDaysLater(1),
        isActivated = false,
        activationType = userActivatedType
    )
)

val viewModelGiftAbsoluteActive = VoucherViewModel(
    makeGiftCertificate(
        voucherAmount = BigDecimal.valueOf(15),
        discountType = absoluteType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        startDate = someDaysLater(2),
        isActivated = true,
        activationType = userActivatedType
    )
)

/**
 * The data says not activated while activationState is forced to in progress. This covers a
 * voucher whose activation is pending.
 */
val viewModelGiftPercentInProgress = VoucherViewModel(
    makeGiftCertificate(
        voucherAmount = BigDecimal.valueOf(25),
        discountType = percentageType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        startDate = someDaysLater(3),
        isActivated = false,
        activationType = userActivatedType
    )
).apply {
    activationState = activationInProgressState
}

val viewModelDCCouponNotActive = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        isActivated = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!"
    )
)

/**
 * isActivated is left to the factory default. Two usages keep it distinct from the five-usage
 * in-progress mock.
 */
val viewModelDCCouponActive = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        availableUsages = 2
    )
)

/**
 * Uses the same count of 2 as the minutes mock below, differing only in ChronoUnit, so days and
 * minutes can be compared.
 */
val viewModelDCCouponFutureDays = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        isActivated = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activatableStatus = activatableInFutureStatus,
        activateIn = 2,
        activateInUnit = ChronoUnit.DAYS
    )
)

val viewModelDCCouponFutureMinutes = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        isActivated = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activatableStatus = activatableInFutureStatus,
        activateIn = 2,
        activateInUnit = ChronoUnit.MINUTES
    )
)

val viewModelDCCouponInProgress = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        isActivated = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        availableUsages = 5
    )
).apply {
    activationState = activationInProgressState
}

val viewModelPayback = PaybackCouponViewModel(
    makePaybackCoupon(
        isActivated = false,
        activationType = userActivatedType,
        isPaybackTransactionNeeded = true,
        headline = "Payback Time!",
        validFrom = DateTimeUtil.currentLocalDate().plus(DatePeriod(days = 3)),
        validUntil = DateTimeUtil.currentLocalDate().minus(DatePeriod(days = 3))
    )
).apply {
    activationState = activatableState
}
