/*
 * Turns a Shop's opening hours into the display strings the opening-hours screen observes. setShop
 * is the single public entry: it rebuilds the weekday rows, today's text and the special-date
 * rows, writing each result into a Compose MutableState so observers recompose. Regular rows come
 * from RegularOpeningHour entries and special rows from SpecialOpeningHour entries near the
 * formatter's current date. Today's text is left wholly to ShopOpeningFormatter. Labels and times
 * go through Android string resources, so wording follows the app locale.
 */
package de.raldetec.app.ui.shops.detail.openinghours

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import de.raldetec.app.R
import de.raldetec.data.openinghours.RegularOpeningHour
import de.raldetec.data.openinghours.SpecialOpeningHour
import de.raldetec.extensions.onNullDefault
import de.raldetec.sdk.Shop
import de.raldetec.util.DateUtil
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.raldetec2020.data.util.isBetween
import java.time.DayOfWeek
import javax.inject.Inject

class ShopDetailOpeningHoursViewModel @Inject constructor(
    private val context: Context, private val shopOpeningFormatter: ShopOpeningFormatter
) :
    ShopDetailOpeningHours.ViewModel {

    /**
     * Each state starts empty or false until setShop runs, and each update replaces the whole
     * value rather than editing it.
     */
    override val weekdays = mutableStateOf(emptyList<Pair<String, String>>())

    override val specialOpeningHours =
        mutableStateOf(emptyList<Pair<String, String>>())

    override val currentOpening: MutableState<String> = mutableStateOf("")

    override val hasSpecialOpeningHours = mutableStateOf(false)

    private fun updateTodayOpening(shop: Shop) {
        // The formatter receives every entry, regular and special, unfiltered.
        currentOpening.value = shopOpeningFormatter.formatTodayOpeningForDetail(shop.openingHours)
    }

    private fun updateSpecialOpeningHours(shop: Shop) {
        // The window is anchored on the formatter's clock rather than the system clock; with now
        // on the 10th, from is the 9th.
        val from = shopOpeningFormatter.businessHoursTemplate.now.minusDays(1).toLocalDate()
        // Continuing the example, to is the 25th; whether both ends count is decided by isBetween.
        val to = from.plusDays(16)
        // special opening hours from yesterday up to 16 days later
        val specialHours = shop.openingHours
            .filterIsInstance<SpecialOpeningHour>()
            .filter { it.date.isBetween(from, to) }
            .sortedWith { first, second -> first.date.compareTo(second.date) }
            .map { shopOpeningHour ->
                val label =
                    "${shopOpeningHour.reason}, ${DateUtil.formatDateDefault(shopOpeningHour.date)}"
                // An open special day missing either end time still shows as closed; only a full
                // from/to pair yields a time range.
                val value = when {
                    !shopOpeningHour.open -> {
                        context.getString(R.string.Shop_Detail_BusinessHours_Closed_Label)
                    }
                    shopOpeningHour.from != null && shopOpeningHour.to != null -> {
                        // split day into 2 parts - when lunch break should be displayed
                        if (shopOpeningHour.breakFrom != null && shopOpeningHour.breakTo != null) {
                            // Special rows join the two halves with " / " on one line, while
                            // weekday rows break the line after the slash.
                            context.getString(
                                R.string.Shop_Detail_BusinessHours_Open_FromTo,
                                shopOpeningHour.from, shopOpeningHour.breakFrom
                            ) + " / " + context.getString(
                                R.string.Shop_Detail_BusinessHours_Open_FromTo,
                                shopOpeningHour.breakTo, shopOpeningHour.to
                            )
                        }
                        // single open/ close string
                        else context.getString(
                            R.string.Shop_Detail_BusinessHours_Open_FromTo,
                            shopOpeningHour.from, shopOpeningHour.to
                        )
                    }
                    else -> {
                        context.getString(R.string.Shop_Detail_BusinessHours_Closed_Label)
                    }
                }
                label to value
            }
        specialOpeningHours.value = specialHours
        // Derived from the same list, so the flag is true exactly when at least one special row
        // falls in the window.
        hasSpecialOpeningHours.value = specialHours.isNotEmpty()
    }

    // creates entry for each weekday and use the regular opening information
    private fun updateWeekdays(shop: Shop) {
        // DayOfWeek.values() runs Monday to Sunday and ordinal indexes weekdays_short, so that
        // array needs seven names starting with Monday.
        weekdays.value = DayOfWeek.values().map { weekday ->
            val weekdayName = context.resources.getStringArray(R.array.weekdays_short)[weekday.ordinal]
            // Closed regular entries are ignored; if several open entries share a weekday, find
            // keeps the first, and none leaves info null, which becomes the closed label.
            val openingHourInfo = shop.openingHours
                .filterIsInstance<RegularOpeningHour>()
                .filter(RegularOpeningHour::open)
                .find { it.weekday == weekday }
            val info = when (openingHourInfo) {
                is RegularOpeningHour -> {
                    /**
                     * if there is an opening time & broken time -
                     * its a single day which should be displayed as 2 separate entries
                     */
                    // split day into 2 parts - when lunch break should be displayed
                    if (openingHourInfo.breakFrom != null && openingHourInfo.breakTo != null) {
                        context.getString(
                            R.string.Shop_Detail_BusinessHours_Open_FromTo,
                            openingHourInfo.from, openingHourInfo.breakFrom
                        ) + " /\n" + context.getString(
                            R.string.Shop_Detail_BusinessHours_Open_FromTo,
                            openingHourInfo.breakTo, openingHourInfo.to
                        )
                    }
                    // single open/ close string
                    else context.getString(
                        R.string.Shop_Detail_BusinessHours_Open_FromTo,
                        openingHourInfo.from, openingHourInfo.to
                    )
                }
                else -> null
            }
            weekdayName to info.onNullDefault {
                context.getString(R.string.Shop_Detail_BusinessHours_Closed_Label)
            }
        }
    }

    /**
     * Every call recomputes all three groups from scratch, overwriting earlier results; the three
     * updates do not depend on each other's order.
     */
    fun setShop(shop: Shop) {
        updateWeekdays(shop)
        updateTodayOpening(shop)
        updateSpecialOpeningHours(shop)
    }
}
