/*
 * Builds a fixed set of sample view models for the four coupon kinds, each wrapping a record made
 * by the CouponMockUtil factories and changing one or two fields such as discount type, user
 * status or activation type. Several mocks call setActivationState inside apply, which runs right
 * after construction, so that state is set before the value is ever read. As top-level vals, all
 * of them are created together when the file's class first loads. The ones built from the current
 * date keep the dates of that moment.
 */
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
 * Shared enum aliases reused by several mocks below; they are private, so they stay inside this
 * file.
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
 * An inactive, unused absolute discount with bronze status, with every other field left to
 * makeCoupon's defaults.
 */
val viewModelDiscount = CouponViewModel(
    makeCoupon(
        active = false,
        isUsed = false,
        discountType = absoluteType
    ),
    bronzeStatus,
    isShoppingListSupported = false
)

val viewModelGratis = CouponViewModel(
    makeCoupon(
        title = "4 Paws Katzennahrung",
        description = "6x400g Packung",
        discountType = DiscountType.FREE,
        activationDate = someDaysLater(1),
        couponType = CouponType.DEFAULT,
        isNew = true
    ),
    userStatus = silverStatus,
    isShoppingListSupported = true
).apply {
    // Moves the new free-item mock into the in-progress activation state, so this mock covers an
    // activation that has started but not finished.
    setActivationState(activationInProgressState)
}

val viewModelPercentage = CouponViewModel(
    makeCoupon(
        discountType = percentageType,
        discountValue = BigDecimal.valueOf(10),
        activationDate = someDaysLater(2),
        activationType = autoActivatedType,
        isNew = true
    ),
    userStatus = User.Status.GOLD,
    isShoppingListSupported = true
)

val viewModelFixed = CouponViewModel(
    makeCoupon(
        discountType = DiscountType.FIXED_PRICE,
        discountValue = BigDecimal.valueOf(23.99),
        activationDate = someDaysLater(3),
        isNew = false
    ),
    userStatus = bronzeStatus,
    isShoppingListSupported = true
).apply {
    setActivationState(activatableState)
}

/**
 * This mock has the same value, 23.99, as the fixed-price mock, but a different discount type,
 * user status and activation state.
 */
val viewModelAppPrice = CouponViewModel(
    makeCoupon(
        discountType = DiscountType.APP_PRICE,
        discountValue = BigDecimal.valueOf(23.99),
        activationDate = someDaysLater(4),
        isNew = false
    ),
    userStatus = silverStatus,
    isShoppingListSupported = true
).apply {
    setActivationState(ActivationState.ACTIVATED)
}

/**
 * userStatus is null here and in the two info mocks, so these three cover a view model built
 * without a known user status.
 */
val viewModelBrandLottery = CouponViewModel(
    makeCoupon(
        description = "6x400g Packung",
        customLabel = "Promotion",
        discountType = DiscountType.BRAND_LOTTERY,
        activationDate = someDaysLater(5),
        activationType = userActivatedType,
        isNew = false
    ),
    userStatus = null,
    isShoppingListSupported = false
)

val viewModelInfo = CouponViewModel(
    makeCoupon(
        description = "6x400g Packung",
        customLabel = "Info",
        discountType = infoType,
        activationDate = someDaysLater(5),
        activationType = userActivatedType,
        isNew = false
    ),
    userStatus = null,
    isShoppingListSupported = false
)

/**
 * This info mock has an empty description and a title only, and uses auto activation, unlike the
 * user-activated info mock above.
 */
val viewModelInfoDisabled = CouponViewModel(
    makeCoupon(
        description = "",
        title = "Ihre Chance auf Konzerttickets!",
        customLabel = "Info",
        discountType = infoType,
        activationDate = someDaysLater(6),
        activationType = autoActivatedType,
        isNew = false
    ),
    userStatus = null,
    isShoppingListSupported = true
)

/**
 * No activationDate is passed, so this voucher takes whatever default makeGiftCertificate
 * supplies; the other three vouchers pass increasing day offsets.
 */
val viewModelGiftAbsoluteNotActive = VoucherViewModel(
    makeGiftCertificate(
        value = BigDecimal.valueOf(5),
        discountType = absoluteType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        isActive = false,
        activationType = userActivatedType
    )
)

val viewModelGiftPercentNotActive = VoucherViewModel(
    makeGiftCertificate(
        value = BigDecimal.valueOf(25),
        discountType = percentageType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activationDate = someDaysLater(1),
        isActive = false,
        activationType = userActivatedType
    )
)

val viewModelGiftAbsoluteActive = VoucherViewModel(
    makeGiftCertificate(
        value = BigDecimal.valueOf(15),
        discountType = absoluteType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activationDate = someDaysLater(2),
        isActive = true,
        activationType = userActivatedType
    )
)

/**
 * isActive stays false while the state is forced to in progress, the same pattern as the coupon
 * and DC in-progress mocks.
 */
val viewModelGiftPercentInProgress = VoucherViewModel(
    makeGiftCertificate(
        value = BigDecimal.valueOf(25),
        discountType = percentageType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activationDate = someDaysLater(3),
        isActive = false,
        activationType = userActivatedType
    )
).apply {
    setActivationState(activationInProgressState)
}

val viewModelDCCouponNotActive = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        active = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!"
    )
)

/**
 * active is omitted, so the flag comes from makeDeutschlandCardCoupon's default rather than being
 * set explicitly here.
 */
val viewModelDCCouponActive = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!"
    )
)

/**
 * This mock has the same delta of 2 as the minutes mock below but counts it in days, so the pair
 * differ only in ChronoUnit.
 */
val viewModelDCCouponFutureDays = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        active = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activatableStatus = activatableInFutureStatus,
        activatableDelta = 2,
        activatableUnit = ChronoUnit.DAYS
    )
)

val viewModelDCCouponFutureMinutes = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        active = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!",
        activatableStatus = activatableInFutureStatus,
        activatableDelta = 2,
        activatableUnit = ChronoUnit.MINUTES
    )
)

/**
 * Built exactly like the not-active DC mock, then moved to the in-progress state.
 */
val viewModelDCCouponInProgress = DCCouponViewModel(
    makeDeutschlandCardCoupon(
        active = false,
        activationType = userActivatedType,
        headline = "Alles Gute - Ihr Gutschein zum Geburtstag!"
    )
).apply {
    setActivationState(activationInProgressState)
}

/**
 * validFrom and validUntil each read the current date separately, so on a day D the window is D-3
 * to D+3 and covers the load day. If loading straddles midnight, the two reads can land on
 * different days and shift one end by a day.
 */
val viewModelPayback = PaybackCouponViewModel(
    makePaybackCoupon(
        active = false,
        activationType = userActivatedType,
        headline = "Payback Time!",
        validFrom = DateTimeUtil.currentLocalDate().minus(DatePeriod(days = 3)),
        validUntil = DateTimeUtil.currentLocalDate().plus(DatePeriod(days = 3))
    )
).apply {
    // Set to activatable although the coupon was created with active false.
    setActivationState(activatableState)
}
