/*
 * Inserts dots into a partly typed birthday, grouping the digits as day, month and a four-digit
 * year while the user types.
 */
package de.raldetec.app.ui.account

import de.raldetec.sdk.vp.allNull
import de.raldetec.sdk.vp.anyNull

val BIRTHDAY_PATTERN = "(^\\d\\d\\.?)?(\\d\\d\\.?)?(\\d\\d\\d\\d)?".toRegex()

fun formatBirthday(input: String): String {
    val matchResult = BIRTHDAY_PATTERN.find(input)
    val day = matchResult?.groups?.get(1)?.value?.replace(".", "")
    val month = matchResult?.groups?.get(2)?.value?.replace(".", "")
    val year = matchResult?.groups?.get(3)?.value?.replace(".", "")

    return if (!anyNull(day, month, year)) {
        "$day.$month.$year"
    } else if (!anyNull(day) && allNull(month, year)) {
        val birthdayWithoutPoints = input.replace(".", "")
        // Digits after the day are kept as typed, so "010" gives "01.0".
        val formattedDay = day?.let { birthdayWithoutPoints.substring(it.length) }

        "$day.$formattedDay"
    } else if (!anyNull(day, month) && allNull(year)) {
        val birthdayWithoutPoints = input.replace(".", "")
        // Digits past the day and month become the partial year, so "0102200" gives "01.02.200"
        // and "0102" gives "01.02.".
        val formattedDay = day?.let { birthdayWithoutPoints.substring(it.length + (month?.length ?: 0)) }

        "$day.$month.$formattedDay"
    } else {
        // Also reached when no group matches, such as for "1" or letters, which leaves the input
        // unchanged.
        input
    }
}
