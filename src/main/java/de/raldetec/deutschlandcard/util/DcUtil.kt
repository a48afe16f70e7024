/*
 * Classifies a coupon's activation window, given as two formatted date-time strings, against a
 * current time: Activatable with days left, ActivatableInFuture with the largest nonzero unit
 * until start, or NotActivatable.
 */
package de.raldetec.deutschlandcard.util

import de.raldetec.deutschlandcard.model.DcCoupon
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

object DcUtil {

    val responseDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("""yyyy-MM-dd HH:mm:ss""", Locale.GERMAN)

    private fun getActivatableInFutureStatus(
        now: LocalDateTime,
        from: LocalDateTime,
    ): DcCoupon.ActivatableStatus.ActivatableInFuture {
        // Compares calendar dates, so now at 23:00 and from at 01:00 the next day yields 1 day,
        // not 2 hours.
        val daysDiff: Int = ChronoUnit.DAYS.between(now.toLocalDate(), from.toLocalDate()).toInt()
        if (daysDiff != 0) {
            return DcCoupon.ActivatableStatus.ActivatableInFuture(daysDiff, ChronoUnit.DAYS)
        }
        // Reached only on the same day. Whole hours truncate, so 40 minutes ahead gives 0 and
        // falls through to minutes.
        val hoursDiff: Int = ChronoUnit.HOURS.between(now, from).toInt()
        if (hoursDiff != 0) {
            return DcCoupon.ActivatableStatus.ActivatableInFuture(
                hoursDiff, ChronoUnit.HOURS)
        }
        val minutesDiff: Int = ChronoUnit.MINUTES.between(now, from).toInt()
        return DcCoupon.ActivatableStatus.ActivatableInFuture(
            minutesDiff, ChronoUnit.MINUTES)
    }

    fun getActivatableStatus(
        fromAsString: String,
        toAsString: String,
        now: LocalDateTime = LocalDateTime.now(),
    ): DcCoupon.ActivatableStatus {
        val from = LocalDateTime.parse(fromAsString, responseDateTimeFormatter)
        val to = LocalDateTime.parse(toAsString, responseDateTimeFormatter)
        // Times exactly equal to from or to, or a from that lies after to, match no branch and end
        // in else as NotActivatable.
        return when {
            now.isAfter(from) && now.isBefore(to) -> {
                // Counts whole 24-hour periods, so 30 hours left gives 1.
                val daysBetween: Long = ChronoUnit.DAYS.between(now, to)
                DcCoupon.ActivatableStatus.Activatable(daysBetween.toInt())
            }

            now.isBefore(from) && now.isBefore(to) ->
                getActivatableInFutureStatus(now, from)

            now.isAfter(from) && now.isAfter(to) ->
                DcCoupon.ActivatableStatus.NotActivatable

            else -> DcCoupon.ActivatableStatus.NotActivatable
        }
    }
}
