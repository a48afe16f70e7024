/*
 * Formats with German grouping, so 1234567 becomes 1.234.567.
 */
package de.raldetec.extensions

import java.text.NumberFormat
import java.util.Locale

fun Int.formatWithThousandsSeparator(): String =
    NumberFormat.getIntegerInstance(Locale.GERMANY).format(this)
