/*
 * Converts, formats and parses dates for German-style display, bridging legacy java.util.Date and
 * Calendar with java.time types. Most paths turn a Date into a LocalDate or LocalDateTime in the
 * device's default time zone, run a java.time formatter or calculation, and convert back through
 * toDate, also in the default zone. A few helpers fix the zone to Europe/Berlin or use
 * SimpleDateFormat directly. Parsers built with the strict resolver reject impossible dates, and
 * the form and lottery parsers return null instead of throwing.
 */
package de.raldetec.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.datetime.toKotlinLocalDateTime

class DateUtil {

    companion object {
        /**
         * java.time formatters are immutable, so each one is built once and shared by every call.
         */
        private val dateTimeFormatter =
            DateTimeFormatter.ofPattern("dd.MM.uuuu, HH:mm", Locale.GERMANY)
                .withResolverStyle(ResolverStyle.STRICT)

        private val dayMonthFormatter =
            DateTimeFormatter.ofPattern("dd.MM", Locale.GERMANY).withResolverStyle(
                ResolverStyle.STRICT
            )

        private val dateFormatter =
            DateTimeFormatter.ofPattern(FORMAT_DD_MM_UUUU, Locale.GERMANY).withResolverStyle(
                ResolverStyle.STRICT
            )

        const val FORMAT_DATE_YEAR_AND_TIME = "dd.MM.yyyy, HH:mm"
        const val FORMAT_DD_MM_UUUU = "dd.MM.uuuu"
        const val FORMAT_DD_MM_YYYY = "dd.MM.yyyy"

        /**
         * Exposed to Java as a plain static field rather than through a getter.
         */
        @JvmField
        var DATE_FORMAT_MEDIUM: DateFormat =
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMANY)

        /**
         * The Date becomes wall-clock time in the default zone first, so the same instant prints
         * differently on devices set to other zones.
         */
        fun formatDateAndTime(date: Date): String {
            return dateTimeFormatter.toFormat().format(date.toLocalDateTime())
        }

        fun formatDateDefault(date: Date): String = dateFormatter.toFormat().format(date.toLocalDateTime())

        fun formatDateDefault(date: LocalDate): String = dateFormatter.toFormat().format(date)

        /**
         * Uses midnight at the start of the given day.
         */
        fun toDate(localDate: LocalDate): Date {
            return toDate(localDate.atTime(0, 0))
        }

        /**
         * The value is read as wall-clock time in the device's default zone.
         */
        fun toDate(localDateTime: LocalDateTime): Date {
            return Date.from(
                Instant.from(
                    localDateTime.atZone(
                        ZoneId.systemDefault()
                    )
                )
            )
        }

        fun dateToddMMyyString(date: Date): String {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
            return dateFormat.format(date)
        }

        /**
         * Moves back one calendar day in the default zone, rolling over month and year ends; null
         * in gives null out.
         */
        fun dayBefore(date: Date?): Date? {
            date ?: return null
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DAY_OF_MONTH, -1)
            return cal.time
        }

        /**
         * Mirror of dayBefore, moving one day forward.
         */
        fun dayAfter(date: Date?): Date? {
            date ?: return null
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, 1)
            return cal.time
        }

        /**
         * Throws ParseException when no dd.MM.yyyy date can be read from the start of the string.
         */
        @Throws(ParseException::class)
        fun ddMMyyyyStringToDate(string: String): Date? {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
            return dateFormat.parse(string)
        }

        /**
         * Writes yyyy-MM-dd, the same pattern that parseVpDateAsDate reads back.
         */
        fun formatDateForVP(date: Date): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).format(date)
        }

        /**
         * Always renders in Europe/Berlin time, independent of the device zone, with seconds and
         * no comma.
         */
        fun millisToDateTimeString(millisSinceEpoch: Long): String {
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
            val zoneID = ZoneId.of("Europe/Berlin")
            val instant = Instant.ofEpochMilli(millisSinceEpoch)
            return instant.atZone(zoneID).format(formatter)
        }

        fun formatDateWithoutYear(date: Date): String {
            return dayMonthFormatter.toFormat().format(date.toLocalDateTime())
        }

        /**
         * Expects a space, not a comma, between date and time, unlike dateTimeFormatter; any
         * strict parse failure gives null.
         */
        fun parseMarketLotteryDate(dateString: String): kotlinx.datetime.LocalDateTime? {
            val customDateTimeFormatter =
                DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm", Locale.GERMANY)
                    .withResolverStyle(ResolverStyle.STRICT)
            return try {
                LocalDateTime.parse(dateString, customDateTimeFormatter).toKotlinLocalDateTime()
            } catch (e: DateTimeParseException) {
                null
            }
        }

        /**
         * Null, or any string that does not strictly match dd.MM.uuuu, such as 31.02 in any year,
         * gives null; a valid day becomes midnight in the default zone.
         */
        fun parseFormDate(dateString: String?): Date? {
            dateString ?: return null
            val customDateFormatter =
                DateTimeFormatter.ofPattern(FORMAT_DD_MM_UUUU, Locale.GERMANY)
                    .withResolverStyle(ResolverStyle.STRICT)
            return try {
                toDate(LocalDate.parse(dateString, customDateFormatter))
            } catch (e: DateTimeParseException) {
                null
            }
        }

        /**
         * Accepts only a strictly valid date that is not after the current moment and whose year
         * is 1900 or later; today passes because its midnight already lies in the past.
         */
        fun isValidUserBirthday(formDate: String): Boolean {
            val date = parseFormDate(formDate)
            return if (date == null || formDate.isBlank()) false
            else !isFuture(date) && isYearAtLeast1900(date)
        }

        /**
         * When the end falls in a later year and on a smaller day of month than the start, the end
         * moves back one day before Period.between. For example, a start on day 15 and an end on
         * day 10 of a later year turn into an end on day 9, so the trailing days count one fewer.
         */
        fun getPeriodBetween(startDate: Date, endDate: Date): Period {
            val startLocalDate = startDate.toLocalDate()
            var endLocalDate = endDate.toLocalDate()
            if (endLocalDate.year > startLocalDate.year && endLocalDate.dayOfMonth < startLocalDate.dayOfMonth) {
                endLocalDate = endLocalDate.minusDays(1)
            }
            return Period.between(startLocalDate, endLocalDate)
        }

        /**
         * A null string, or any exception while parsing, gives null.
         */
        fun parseVpDateAsDate(string: String?): Date? {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
            return try { string?.let { dateFormat.parse(it) } } catch (e: Exception) { null }
        }

        /**
         * Reads text in the layout of java.util.Date.toString, with English weekday and month
         * names and a zone name, after CEST is swapped for GMT+02:00. The zone is parsed but not
         * applied, so the result keeps the printed wall-clock time.
         */
        @Throws(DateTimeParseException::class)
        fun getReceiptDate(dateString: String?): LocalDateTime {
            val timeFormatter = DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern("EE MMM dd HH:mm:ss z yyyy")
                .toFormatter(Locale.US)
            return LocalDateTime.parse(dateString?.replace("CEST", "GMT+02:00"), timeFormatter)
        }

        /**
         * Uses German week rules: weeks start on Monday, and week 1 is the first week with at
         * least four days in the new year, so early January can still be week 52 or 53.
         */
        fun getWeekOfYear(date: Date): Int {
            val dateTime = date.toLocalDate()
            return dateTime.get(WeekFields.of(Locale.GERMANY).weekOfWeekBasedYear())
        }

        /**
         * Checks if date is in the future.
         */
        fun isFuture(date: Date?): Boolean {
            // Compares against the current millisecond; null counts as not in the future.
            date ?: return false
            val now = Date()
            return now.time < date.time
        }

        /**
         * Negation of isFuture, so null and the exact current moment both count as past.
         */
        fun isPast(date: Date?): Boolean {
            return !isFuture(date)
        }

        /**
         * Checks if YEAR is at least 1900.
         */
        private fun isYearAtLeast1900(date: Date): Boolean {
            // The year is read in the default calendar and zone.
            val calendar = Calendar.getInstance().apply {
                time = date
            }
            return calendar[Calendar.YEAR] >= 1900
        }

        /**
         * Calendar.MONTH counts from 0, hence the +1; all fields come from the default zone.
         */
        private fun Date.toLocalDate(): LocalDate {
            val calendar = GregorianCalendar()
            calendar.time = this
            return LocalDate.of(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
        }

        /**
         * Uses the same default-zone reading as toDate, so the two conversions round-trip.
         */
        private fun Date.toLocalDateTime(): LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())

        /**
         * Converts a millis duration into a human readable format
         */
        fun periodBetweenMillisString(from: Long, till: Long): String {
            val start = Instant.ofEpochMilli(from)
            val end = Instant.ofEpochMilli(till)
            // Duration.toString prints only hours, minutes and seconds, so 26 hours shows as 26h,
            // a negative span keeps its minus signs, and zero gives 0s.
            val duration = Duration.between(
                start.atZone(ZoneId.of("Europe/Berlin")),
                end.atZone(ZoneId.of("Europe/Berlin"))
            )

            // Each value keeps its own unit letter, so "PT1H30M15S" gives "1h 30m 15s" and "PT2M"
            // gives "2m".
            return Regex("(-?[\\d.]+)([HMS])").findAll(duration.toString())
                .joinToString(" ") { "${it.groupValues[1]}${it.groupValues[2].lowercase()}" }
        }
    }
}
