package de.raldetec.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Always uses a comma and two digits, so 3.5 becomes "3,50".
 */
fun Double.formatToPrice(): String = String.format(Locale.GERMANY, "%.2f", this)

fun Double.formatWithNoOrTwoDigits(): String {
    // US locale gives a dot separator whatever the device locale. For example, 3.0 becomes "3" and
    // 2.456 becomes "2.46".
    val locale = Locale.US
    val format = NumberFormat.getNumberInstance(locale) as DecimalFormat

    // apply pattern to format instance which will generate only two decimal places without trailing zeros
    format.applyPattern("0.##")

    return format.format(this)
}
