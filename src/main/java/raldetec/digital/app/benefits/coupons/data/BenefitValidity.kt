/*
 * Builds localized validity and activation texts for coupons from Android string and plural
 * resources. The Payback helpers format kotlinx Instants through formatPaybackValidityDate, which
 * uses DateTimeUtil's timezone and Payback format. The java.util.Date helpers measure the period
 * from today to the end date. They show short relative wording for 0, 1 or 2 remaining days and an
 * absolute date with year otherwise.
 */
package raldetec.digital.app.benefits.coupons.data

import android.content.Context
import de.raldetec.app.R
import de.raldetec.util.DateTimeUtil
import de.raldetec.util.DateUtil
import de.raldetec.util.DateUtil.Companion.dateToddMMyyString
import de.raldetec.util.DateUtil.Companion.getPeriodBetween
import de.raldetec.util.DateUtil.Companion.toDate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

/**
 *  Formats the Instant to a normalized time needed for Payback validity dates.
 */
internal fun formatPaybackValidityDate(instant: Instant) = instant.toLocalDateTime(DateTimeUtil.timezone())
    .date
    .format(DateTimeUtil.Formats.paybackValidityTextFormat)

/**
 * DAYS and HOURS use plurals, with delta as both the quantity and the format argument. Every other
 * unit is worded as minutes, and a delta of 0 gets its own string instead of the plural.
 */
internal fun Context.getActivatableInText(delta: Int, unit: ChronoUnit) =
    when (unit) {
        ChronoUnit.DAYS -> resources.getQuantityString(
            R.plurals.DeutschlandCard_Tag_ActivatableInDays,
            delta,
            delta
        )
        ChronoUnit.HOURS -> resources.getQuantityString(
            R.plurals.DeutschlandCard_Tag_ActivatableInHours,
            delta,
            delta
        )
        else -> if (delta == 0) getString(R.string.DeutschlandCard_Tag_ActivatableInMinutesZero)
        else resources.getQuantityString(R.plurals.DeutschlandCard_Tag_ActivatableInMinutes, delta, delta)
    }

internal fun Context.getPaybackValidUntilText(validUntil: Instant) =
    getString(
        R.string.Payback_Coupon_Details_Info_ValidTill,
        formatPaybackValidityDate(validUntil)
    )

/**
 * Compares exact instants but shows only the date. Before validFrom it gives the "valid from"
 * text, and before validUntil the "valid till" text. At or after validUntil it returns null.
 */
internal fun Context.getPaybackValidityText(
    validFrom: Instant,
    validUntil: Instant
): String? {
    val now = DateTimeUtil.now()
    return when {
        now < validFrom -> getString(
            R.string.Benefits_Coupons_ValidFrom,
            formatPaybackValidityDate(validFrom)
        )
        now < validUntil -> getString(
            R.string.Payback_Coupon_Details_ValidTill,
            formatPaybackValidityDate(validUntil)
        )
        else -> null
    }
}

internal fun Context.getValidFromTextFromDate(validFrom: Date) =
    getString(
        R.string.Benefits_Coupons_ValidFrom,
        DateUtil.formatDateWithoutYear(validFrom)
    )

/**
 * Takes the period from today's date to validUntil. Any whole month or year left, or a promotion
 * coupon, gives an absolute date. If both flags are set, the Payback key wins over the promotion
 * key. Otherwise only the day count decides: 0 and 1–2 get relative texts, and any other count
 * falls back to the date. For example, 10 days left shows the date, while 2 days shows the plural
 * with 2.
 */
internal fun Context.getValidUntilTextFromDate(
    validUntil: Date,
    isPaybackCoupon: Boolean = false,
    isPromotionCoupon: Boolean = false
): String {
    val today = LocalDate.now()
    val periodBetweenValidUntilAndNow = getPeriodBetween(
        startDate = toDate(today),
        endDate = validUntil
    )
    val days = periodBetweenValidUntilAndNow.days
    val months = periodBetweenValidUntilAndNow.months
    val years = periodBetweenValidUntilAndNow.years
    val isValidForYears = years > 0
    val isValidForMonths = months > 0

    return if (isValidForYears || isValidForMonths || isPromotionCoupon) {
        getString(
            when {
                isPaybackCoupon -> R.string.Payback_Coupon_Details_ValidTill
                isPromotionCoupon -> R.string.Benefits_Genuss_Coupon_BrandLottery_ParticpateUntil
                else -> R.string.Benefits_Coupons_ValidUntil
            },
            dateToddMMyyString(validUntil)
        )
    } else when (days) {
        0 -> {
            getString(R.string.Benefits_Coupons_ActivatableForDaysZero)
        }
        1, 2 -> {
            resources.getQuantityString(
                R.plurals.Benefits_Coupons_ActivatableForDays,
                days,
                days
            )
        }
        else -> {
            getString(
                if (isPaybackCoupon) R.string.Payback_Coupon_Details_ValidTill else R.string.Benefits_Coupons_ValidUntil,
                dateToddMMyyString(validUntil) // date format with year
            )
        }
    }
}

/**
 * Uses the same day thresholds as getValidUntilTextFromDate, but starts from a given count and
 * never uses the Payback key.
 */
internal fun Context.getValidUntilTextFromDays(days: Int) = when (days) {
    0 -> {
        getString(R.string.Benefits_Coupons_ActivatableForDaysZero)
    }
    1, 2 -> {
        resources.getQuantityString(
            R.plurals.Benefits_Coupons_ActivatableForDays,
            days,
            days
        )
    }
    else -> {
        // For counts above 2, today plus the count is shown as a date, so days = 5 shows the date
        // five days ahead.
        getString(
            R.string.Benefits_Coupons_ValidUntil,
            LocalDate.now()
                .plusDays(days.toLong())
                .let { dateToddMMyyString(toDate(it)) }
        )
    }
}
