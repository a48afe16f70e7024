/*
 * Checks a birthday string in dd.MM.uuuu form and reports whether it lies more than eighteen years
 * back, paired with the error text to show otherwise.
 */
package de.raldetec.app.ui.account

import de.raldetec.app.R
import de.raldetec.util.DateUtil
import de.raldetec.util.ValidationUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun validateBirthday(changedText: String): ValidationUtil.TextValidationResult {
    val dateFormat = DateTimeFormatter.ofPattern("dd.MM.uuuu", Locale.GERMANY)
            .withResolverStyle(ResolverStyle.STRICT)
    return try {
        val dateLocal = LocalDate.parse(changedText, dateFormat)
        val dateUtil = DateUtil.toDate(dateLocal)

        val eighteenYearsAgo = Calendar.getInstance()
        eighteenYearsAgo.time = Date()
        eighteenYearsAgo.add(Calendar.YEAR, -18)

        ValidationUtil.TextValidationResult(
                dateUtil.before(eighteenYearsAgo.time),
                R.string.Error_BirthdayUnderage
        )
    } catch (ex: DateTimeParseException) {
        ValidationUtil.TextValidationResult(false, R.string.Error_BirthdayNotValid)
    }
}
