/*
 * Range checks on LocalDate, one excluding both bounds and one including them.
 */
package raldetec.digital.app.raldetec2020.data.util

import java.time.LocalDate

/**
 * Exclusive at both ends: with start day 1 and end day 10, days 1 and 10 return false, and if
 * start is after end no date qualifies.
 */
fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate) = isAfter(startDate) && isBefore(endDate)

/**
 * Inclusive: exact matches on either bound are added, so days 1 and 10 return true, even when
 * start is after end.
 */
internal fun LocalDate.isBetweenOrEquals(startDate: LocalDate, endDate: LocalDate): Boolean =
    isBetween(startDate, endDate) || isEqual(startDate) || isEqual(endDate)
