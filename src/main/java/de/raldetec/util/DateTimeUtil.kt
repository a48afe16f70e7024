/*
 * Provides kotlinx-datetime access to the current instant, local date and time, and Java Date
 * conversion. Each conversion uses the system default zone, reread on every call. It also defines
 * a day.month.year display format for LocalDate.
 */
package de.raldetec.util

import java.util.Date
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

object DateTimeUtil {
    fun timezone(): TimeZone = TimeZone.currentSystemDefault()

    fun currentLocalDate(): LocalDate = currentLocalDateTime().date

    fun currentLocalDateTime(): LocalDateTime = now().toLocalDateTime(timezone())

    fun fromJavaDate(date: Date): LocalDateTime = date.toInstant().toKotlinInstant().toLocalDateTime(timezone())

    fun now(): Instant = Clock.System.now()

    object Formats {
        // Day and month are zero-padded and the year is not, so day 5, month 3, year 987 gives
        // "05.03.987".
        private fun DateTimeFormatBuilder.WithDate.formatDayMonthYear() {
            dayOfMonth(Padding.ZERO)
            char('.')
            monthNumber(Padding.ZERO)
            char('.')
            year(Padding.NONE)
        }

        val paybackValidityTextFormat: DateTimeFormat<LocalDate> = LocalDate.Format {  this.formatDayMonthYear() }
    }
}
