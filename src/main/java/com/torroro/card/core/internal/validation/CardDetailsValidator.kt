/*
 * Checks raw card input field by field: cardholder name, PAN, security code and a four-character
 * yyMM expiry. The PAN check runs in a fixed order: it strips non-digits, then checks a length
 * range, the Luhn checksum and a table of length-and-prefix brand rules, and it stops at the first
 * failure. Only the expiry check reads the clock.
 */
package com.torroro.card.core.internal.validation

import com.torroro.card.core.internal.toNumerical
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object CardDetailsValidator {

    fun isCardholderValid(cardholderName: String?): Boolean = !cardholderName.isNullOrBlank()

    /**
     * Non-digits are stripped first, so spaced or dashed input is judged by its digits alone, and
     * input made only of separators ends empty and fails the 8..19 length check.
     */
    fun isPanValid(pan: String?): Boolean {
        if (pan.isNullOrBlank()) return false
        val cleanPan = pan.replace("[^0-9]".toRegex(), "")
        if (cleanPan.length !in 8..19) return false
        if (cleanPan.toBigDecimalOrNull() == null) return false
        if (!passesLuhnCheck(cleanPan)) return false
        if (!isSupportedCardBrand(cleanPan)) return false
        return true
    }

    /**
     * Walks the digits from the rightmost, doubling every second one and subtracting 9 from any
     * double over 9, then requires the total to be a multiple of 10; for example, a 7 in a doubled
     * slot adds 14 - 9 = 5.
     */
    fun passesLuhnCheck(value: String): Boolean = value
        .reversed()
        .foldIndexed(initial = mutableListOf<Int>()) { index, result, char ->
            result.add(
                if (index % 2 == 1) {
                    (char.toNumerical() * 2)
                        .let { if (it > 9) it - 9 else it }
                } else {
                    char.toNumerical()
                },
            )
            result
        }
        .sum() % 10 == 0

    /**
     * A PAN is supported if any rule matches, and each rule pairs an exact length with a prefix or
     * a numeric prefix range, so a 16-digit number starting 53 passes through the two-digit range
     * while a 14-digit one starting 4 matches none.
     */
    private val supportedCardBrandValidators = listOf<(String) -> Boolean>(
        { it.length == 16 && it.startsWith("4") },
        { it.length == 16 && 51 <= it.substring(0, 2).toInt() && it.substring(0, 2).toInt() <= 55 },
        { it.length == 16 && 2221 <= it.substring(0, 4).toInt() && it.substring(0, 4).toInt() <= 2720 },
        { it.length == 15 && (it.startsWith("34") || it.startsWith("37")) },
        { it.length in listOf(13, 19) && it.startsWith("4") },
    )

    fun isSupportedCardBrand(pan: String): Boolean =
        supportedCardBrandValidators.any { it(pan) }

    fun isCscValid(csc: String?): Boolean =
        !csc.isNullOrBlank() && csc.length in 3..4 && csc.toIntOrNull() != null

    /**
     * The first two characters are the year and the last two the month, so "2612" means month 12
     * of year 26; a null or out-of-range month fails before any date parsing.
     */
    fun isExpiryValid(expiryDate: String?): Boolean {
        if (expiryDate.isNullOrBlank() || expiryDate.length != 4) return false
        val month = expiryDate.substring(2, 4).toIntOrNull()
        val year = expiryDate.substring(0, 2).toIntOrNull()

        if (year == null || month !in 1..12) return false

        return month != null && isNotExpired(expiryDate)
    }

    // True if the "yyMM" date lies in the current month or later.
    fun isNotExpired(expiryDate: String?): Boolean {
        val now = Calendar.getInstance().apply { time = Date() }
        val dateToCheck = Calendar.getInstance().apply {
            // isExpiryValid calls this only after its length and numeric checks, since text that
            // doesn't fit yyMM makes parse throw.
            time = SimpleDateFormat(
                "yyMM",
                Locale.US,
            ).parse(expiryDate)
        }
        // The parsed date is midnight on the first of its month, so during that month it is not
        // after now; the year-and-month equality keeps the current month valid.
        return dateToCheck.after(now) ||
            (
                dateToCheck.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    dateToCheck.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                )
    }
}
