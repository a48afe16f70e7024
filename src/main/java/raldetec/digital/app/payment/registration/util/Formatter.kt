/*
 * Formats birthday and IBAN input while it is being typed.
 */
package raldetec.digital.app.payment.registration.util

val BIRTHDAY_PATTERN: Regex = "(^\\d\\d\\.?)?(\\d\\d\\.?)?(\\d\\d\\d\\d)?".toRegex()

// Inserts the dots between day, month and year as far as the input has been typed.
fun formatBirthday(input: String): String {
    val result = BIRTHDAY_PATTERN.find(input)
    val day = result?.groups?.get(1)?.value?.replace(".", "")
    val month = result?.groups?.get(2)?.value?.replace(".", "")
    val year = result?.groups?.get(3)?.value?.replace(".", "")
    // With a day and month but no full year, 1203199 becomes 12.03.199; with only a day, 120
    // becomes 12.0; a lone digit matches no group and is returned unchanged.
    return if (day != null && month != null && year != null) {
        "$day.$month.$year"
    } else if (day != null && month == null && year == null) {
        "$day.${input.replace(".", "").substring(day.length)}"
    } else if (day != null && month != null && year == null) {
        "$day.$month.${input.replace(".", "").substring(day.length + month.length)}"
    } else {
        input
    }
}

fun formatIban(iban: String): String {
    val ibanList = mutableListOf<String>()
    var index = 0
    val ibanWithoutSpaces = iban.uppercase().replace(" ", "")
    // The strict < leaves the final group, even a full one, for the line after the loop: DE893704
    // gives DE89 and then 3704, joined as DE89 3704.
    while (index + 4 < ibanWithoutSpaces.length) {
        ibanList.add(ibanWithoutSpaces.substring(index, index + 4))
        index += 4
    }
    ibanList.add(ibanWithoutSpaces.substring(index, ibanWithoutSpaces.length))
    return ibanList.reduce { acc, next -> "$acc $next" }
}
