/*
 * Decides whether a shop is open at a given moment from a list of regular weekday entries and
 * dated special entries, and turns that result into display text. The companion picks the entry
 * that governs a date, sorts the moment into an OpenState, and looks ahead up to fourteen days for
 * the next open day. The two formatTodayOpening methods map each state onto a
 * BusinessHoursTemplate string, in a short form or a detail form, with German weekday names. The
 * top-level functions then color the opened or closed prefix at the start of such a string, for
 * Compose or for Android views.
 */
package raldetec.digital.app.domain.shop

import androidx.annotation.Keep
import de.raldetec.data.openinghours.InvalidOpeningHour
import de.raldetec.data.openinghours.OpeningHour
import de.raldetec.data.openinghours.RegularOpeningHour
import de.raldetec.data.openinghours.SpecialOpeningHour
import de.raldetec.data.openinghours.hour
import de.raldetec.data.openinghours.minute
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Holds the template whose strings and default clock feed every format method; deciding open or
 * closed is done in the companion and needs no instance.
 */
@Keep
class ShopOpeningFormatter(val businessHoursTemplate: BusinessHoursTemplate) {

    /**
     * Result of getShopOpenState for one moment; only the OpenedState branch counts as open, and
     * its from and to are the time strings of the current open span.
     */
    @Keep
    sealed class OpenState {
        object ClosedInBreak : OpenState()
        object ClosedForToday : OpenState()
        object ClosedForEver : OpenState()
        object ClosedBeforeOpening : OpenState()
        /**
         * Open so that both subclasses share from and to; getShopOpenState only builds the
         * subclasses, never this class itself.
         */
        @Keep
        open class OpenedState(open val from: String, open val to: String) : OpenState()
        @Keep
        class OpenedBeforeBreak(override val from: String, override val to: String) : OpenedState(from, to)
        @Keep
        class OpenedAfterBreak(override val from: String, override val to: String) : OpenedState(from, to)
    }

    /**
     * Text for a shop that is done for today: it names the weekday and opening time of the next
     * open day in the search window, or gives just the closed text when there is none.
     */
    private fun formatNextBusinessHour(
        openingHours: List<OpeningHour>,
        now: LocalDateTime,
        abbreviateWeekday: Boolean
    ): String {
        // The search starts tomorrow, so the 14-day window covers now plus 1 through now plus 14.
        val nextBusinessHour = nextOpenBusinessHour(openingHours, now.plusDays(1).toLocalDate())
        return if (nextBusinessHour is OpeningHour.Invalid) {
            businessHoursTemplate.closed
        } else {
            val weekday = when (nextBusinessHour) {
                is OpeningHour.Regular -> nextBusinessHour.weekday
                is OpeningHour.Special -> nextBusinessHour.date.dayOfWeek
                is OpeningHour.Invalid -> DayOfWeek.SUNDAY
            }
            // The template receives the closed prefix, then the German weekday name (short or
            // full), then the opening time of that day.
            String.format(
                businessHoursTemplate.closeForToday,
                businessHoursTemplate.closed,
                weekday.getDisplayName(
                    if (abbreviateWeekday) TextStyle.SHORT else TextStyle.FULL,
                    Locale.GERMANY
                ),
                nextBusinessHour.from
            )
        }
    }

    /**
     * Uses the same search as formatNextBusinessHour but fills the detail template, which takes no
     * prefix and always uses the full weekday name.
     */
    private fun formatNextBusinessHourForDetail(
        openingHours: List<OpeningHour>,
        now: LocalDateTime,
    ): String {

        val nextBusinessHour = nextOpenBusinessHour(openingHours, now.plusDays(1).toLocalDate())

        return if (nextBusinessHour is OpeningHour.Invalid) {
            businessHoursTemplate.detailClosed
        } else {
            val weekday = when (nextBusinessHour) {
                is OpeningHour.Regular -> nextBusinessHour.weekday
                is OpeningHour.Special -> nextBusinessHour.date.dayOfWeek
                is OpeningHour.Invalid -> DayOfWeek.SUNDAY
            }
            String.format(
                businessHoursTemplate.detailCloseForToday,
                weekday.getDisplayName(TextStyle.FULL, Locale.GERMANY),
                nextBusinessHour.from
            )
        }
    }

    /**
     * Gives a short status text; the opened or closed prefix it passes first is what
     * formatOpeningHoursAnnotation and formatOpeningHoursSpannable expect at the start of the
     * result.
     */
    fun formatTodayOpening(
        openingHours: List<OpeningHour>,
        now: LocalDateTime = businessHoursTemplate.now,
        abbreviateWeekday: Boolean = false
    ): String {
        // Looked up apart from the state because the before-opening and in-break texts need
        // today's opening or break-end time, which OpenState does not carry.
        val todayOpeningHour = currentOpenBusinessHour(openingHours, now.toLocalDate())
        // Before the break the time shown is the break start. After the break, and on days without
        // a break, it is the day's closing time, with 00:00 shown as 24:00. The else branch only
        // covers a plain OpenedState.
        return when (val openState = getShopOpenState(openingHours, now)) {
            OpenState.ClosedBeforeOpening -> String.format(
                businessHoursTemplate.currentlyClosed,
                businessHoursTemplate.closed,
                todayOpeningHour.from
            )
            OpenState.ClosedForEver -> businessHoursTemplate.closed
            is OpenState.ClosedForToday -> formatNextBusinessHour(
                openingHours,
                now,
                abbreviateWeekday
            )
            // Shows the break end, i.e. when the shop opens again today.
            OpenState.ClosedInBreak -> String.format(
                businessHoursTemplate.currentlyClosed,
                businessHoursTemplate.closed,
                todayOpeningHour.breakTo
            )
            is OpenState.OpenedBeforeBreak -> String.format(
                businessHoursTemplate.open,
                businessHoursTemplate.opened,
                openState.to
            )
            is OpenState.OpenedAfterBreak -> String.format(
                businessHoursTemplate.open,
                businessHoursTemplate.opened,
                openState.to.toDisplayTime()
            )
            else -> businessHoursTemplate.closed
        }
    }

    /**
     * Maps each state the same way as formatTodayOpening, but with the detail templates, which
     * take no prefix argument.
     */
    fun formatTodayOpeningForDetail(
        openingHours: List<OpeningHour>,
        now: LocalDateTime = businessHoursTemplate.now
    ): String {
        val todayOpeningHour = currentOpenBusinessHour(openingHours, now.toLocalDate())
        return when (val openState = getShopOpenState(openingHours, now)) {

            OpenState.ClosedBeforeOpening -> String.format(
                businessHoursTemplate.detailCurrentlyClosed,
                todayOpeningHour.from
            )
            OpenState.ClosedForEver -> businessHoursTemplate.detailClosed
            is OpenState.ClosedForToday -> formatNextBusinessHourForDetail(openingHours, now)

            OpenState.ClosedInBreak -> String.format(
                businessHoursTemplate.detailCurrentlyClosed,
                todayOpeningHour.breakTo
            )
            is OpenState.OpenedBeforeBreak -> String.format(
                businessHoursTemplate.detailOpen, openState.to
            )
            is OpenState.OpenedAfterBreak -> String.format(
                businessHoursTemplate.detailOpen, openState.to.toDisplayTime()
            )
            else -> businessHoursTemplate.detailClosed
        }
    }

    companion object {

        /**
         * Only the date decides the result; the times of the entries are not read here.
         */
        @JvmStatic
        @JvmOverloads
        fun isShopOpenToday(openingHours: List<OpeningHour>, now: LocalDate = LocalDate.now()): Boolean {

            // Any closed special entry for the date overrides everything. Otherwise an open special
            // entry for the date opens the shop, whatever the regular entries say.
            val specialOpeningHoursForToday = openingHours
                .filterIsInstance<SpecialOpeningHour>()
                .filter { it.date.isEqual((now)) }
            if (specialOpeningHoursForToday.isNotEmpty()) {
                if (specialOpeningHoursForToday.any { !it.open }) {
                    return false
                }
                return true
            }

            val regularOpeningHoursForToday = openingHours
                .filterIsInstance<RegularOpeningHour>()
                .filter { it.weekday == now.dayOfWeek }

            // A weekday with no regular entry and no special entry for the date counts as closed.
            if (regularOpeningHoursForToday.isNotEmpty()) {
                // One open regular entry for the weekday is enough, even if other entries for that
                // day are closed.
                return regularOpeningHoursForToday.any { it.open }
            }
            return false
        }

        // A closing time of 00:00 is treated as the end of the current day.
        fun String.toTodayDateTime(now: LocalDateTime): LocalDateTime {
            // For example "00:00" becomes today at 23:59, so a shop open until midnight counts as
            // open up to 23:59, because the closing bound of isBetween is exclusive.
            if (this.hour() == 0 && this.minute() == 0) {
                return now.toLocalDate().atTime(23, 59)
            }
            return now.toLocalDate().atTime(this.hour(), this.minute())
        }
        /**
         * Turns a 00:00 closing time into "24:00" for display; any other string is returned
         * unchanged.
         */
        fun String.toDisplayTime(): String {
            if (this.hour() == 0 && this.minute() == 0) {
                return "24:00"
            }
            return this
        }
        /**
         * Picks the one entry that governs a date: special entries dated that day come first,
         * otherwise regular entries for its weekday, and of those only the first in list order.
         */
        fun currentOpenBusinessHour(
            openingHours: List<OpeningHour>,
            now: LocalDate = LocalDate.now()
        ): OpeningHour {

            if (openingHours.isEmpty()) return InvalidOpeningHour

            val regularOpeningHours = openingHours.filterIsInstance<RegularOpeningHour>()
            // Without any regular entry the result is InvalidOpeningHour, even when a special
            // entry matches the date.
            if (regularOpeningHours.isEmpty()) return InvalidOpeningHour

            val specialOpeningHours = openingHours.filterIsInstance<SpecialOpeningHour>()

            val openingHoursFound = specialOpeningHours
                .filter { special -> special.date.isEqual(now) }
                .ifEmpty {
                    regularOpeningHours
                        .filter { it.weekday == now.dayOfWeek }
                }

            // A date with no matching entry gets a placeholder special entry for that date, built
            // from false, null and empty arguments, in place of InvalidOpeningHour. Callers can
            // thus tell "no entry for this day" apart from "no usable list".
            return openingHoursFound.ifEmpty {
                listOf(
                    SpecialOpeningHour(
                        false,
                        null,
                        null,
                        null,
                        null,
                        "",
                        date = now
                    )
                )
            }.first()
        }

        /**
         * Sorts now against today's entry. With 09:00 to 18:00 and a 12:00 to 13:00 break: 08:00
         * gives ClosedBeforeOpening, 10:30 OpenedBeforeBreak("09:00","12:00"), 12:30
         * ClosedInBreak, 14:00 OpenedAfterBreak("13:00","18:00"), and 18:00 ClosedForToday.
         */
        fun getShopOpenState(openingHours: List<OpeningHour>, now: LocalDateTime = LocalDateTime.now()): OpenState {
            val todayOpeningHour = currentOpenBusinessHour(openingHours, now.toLocalDate())
            val openingHour = todayOpeningHour.from
            val closingHour = todayOpeningHour.to

            return if (isShopOpenToday(openingHours, now.toLocalDate()) && openingHour != null && closingHour != null) {

                // Built with atTime, so its seconds are zero; the closing time instead goes
                // through toTodayDateTime so that a 00:00 closing is handled.
                val openingDateTime = now.toLocalDate().atTime(
                    openingHour.hour(),
                    openingHour.minute()
                )
                val closingDateTime = closingHour.toTodayDateTime(now)
                val breakFromHour = todayOpeningHour.breakFrom
                val breakToHour = todayOpeningHour.breakTo
                if (breakFromHour != null && breakToHour != null) {
                    val breakFrom = (now.withHour(breakFromHour.hour())).withMinute(breakFromHour.minute())
                    val breakTo = (now.withHour(breakToHour.hour())).withMinute(breakToHour.minute())
                    // Order matters here. The two open spans are tested first, so the later
                    // isBefore(breakTo) test only sees moments from breakFrom on, and that is what
                    // makes it mean "in the break".
                    when {
                        (now.isBetween(openingDateTime, breakFrom)) -> OpenState.OpenedBeforeBreak(openingHour, breakFromHour)
                        (now.isBetween(breakTo, closingDateTime)) -> OpenState.OpenedAfterBreak(breakToHour, closingHour)
                        (now.isBefore(openingDateTime)) -> OpenState.ClosedBeforeOpening
                        (now.isBefore(breakTo)) -> OpenState.ClosedInBreak
                        else -> OpenState.ClosedForToday
                    }
                } else {
                    // A day without a break reports its whole span as OpenedAfterBreak, so the
                    // formatters show its closing time through toDisplayTime.
                    if (now.isBetween(openingDateTime, closingDateTime)) {
                        OpenState.OpenedAfterBreak(openingHour, closingHour)
                    } else {
                        if (now.isBefore(openingDateTime)) {
                            OpenState.ClosedBeforeOpening
                        } else {
                            OpenState.ClosedForToday
                        }
                    }
                }
            } else {
                // ClosedForEver is kept for an Invalid entry; a date that only lacks an open entry
                // gives ClosedForToday.
                if (todayOpeningHour is OpeningHour.Invalid) {
                    OpenState.ClosedForEver
                } else {
                    OpenState.ClosedForToday
                }
            }
        }

        /**
         * True for both open subclasses; every Closed state gives false.
         */
        fun isShopOpenRightNow(openingHours: List<OpeningHour>, now: LocalDateTime = LocalDateTime.now()): Boolean {
            return when (getShopOpenState(openingHours, now)) {
                is OpenState.OpenedState -> true
                else -> false
            }
        }

        /**
         * The number of extra days nextOpenBusinessHour may look past its start date, so at most
         * 14 dates are checked.
         */
        private const val MAX_DAYS_IN_FUTURE = 13

        /**
         * Steps one day at a time while the entry governing the date is not open. It returns the
         * first open entry, or InvalidOpeningHour once iteration reaches the limit. From the
         * default iteration of 0 it recurses at most 14 calls deep.
         */
        fun nextOpenBusinessHour(openingHours: List<OpeningHour>, now: LocalDate = LocalDate.now(), iteration: Int = 0): OpeningHour {
            val currentOpenHour = currentOpenBusinessHour(openingHours, now)
            return if (currentOpenHour.open) {
                currentOpenHour
            } else {
                if (iteration >= MAX_DAYS_IN_FUTURE) {
                    InvalidOpeningHour
                } else {
                    nextOpenBusinessHour(openingHours, now.plusDays(1), iteration + 1)
                }
            }
        }
    }
}

/**
 * Colors the prefix that matches isShowOpenRightNow and then appends the rest of
 * formatTodayOpening, skipping as many characters as the prefix has. formatTodayOpening must start
 * with that same prefix; a string shorter than the prefix makes substring throw.
 */
fun formatOpeningHoursAnnotation(
    shopOpeningFormatter: ShopOpeningFormatter,
    formatTodayOpening: String,
    isShowOpenRightNow: Boolean,
    openedColor: Color,
    closedColor: Color,
): AnnotatedString =
    buildAnnotatedString {
        val (prefix, prefixColor) = when {
            isShowOpenRightNow ->
                shopOpeningFormatter.businessHoursTemplate.opened to openedColor

            else ->
                shopOpeningFormatter.businessHoursTemplate.closed to closedColor
        }

        withStyle(
            style = SpanStyle(color = prefixColor),
        ) {
            append(prefix)
        }


        // The prefix is not taken from formatTodayOpening; only its length is used here, so a
        // prefix that doesn't match shows the template text in place of the string's first
        // characters.
        val suffix = formatTodayOpening.substring(startIndex = prefix.length, endIndex = formatTodayOpening.length)
        append(suffix)
    }

/**
 * Keeps formatTodayOpening as it is and colors its first prefix.length characters. With
 * INCLUSIVE_EXCLUSIVE, text inserted at the start takes the color, while text inserted at the end
 * of the prefix does not.
 */
fun formatOpeningHoursSpannable(
    shopOpeningFormatter: ShopOpeningFormatter,
    formatTodayOpening: String,
    isShowOpenRightNow: Boolean,
    @ColorInt openedColor: Int,
    @ColorInt closedColor: Int,
): SpannableString =
    SpannableString(formatTodayOpening).apply {
        val (prefix, prefixColor) = when {
            isShowOpenRightNow ->
                shopOpeningFormatter.businessHoursTemplate.opened to openedColor

            else ->
                shopOpeningFormatter.businessHoursTemplate.closed to closedColor
        }

        // setSpan throws IndexOutOfBoundsException when the prefix is longer than the string.
        setSpan(
            ForegroundColorSpan(prefixColor),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

// opening is inclusive
// closing is exclusive
fun LocalDateTime.isBetween(
    opening: LocalDateTime?,
    closing: LocalDateTime?,
): Boolean = (isAfter(opening) || isEqual(opening)) && isBefore(closing)
