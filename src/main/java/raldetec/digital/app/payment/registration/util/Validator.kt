/*
 * Validates IBAN, name, birthday and postal code input, each returning a TextValidationResult that
 * pairs a validity flag with the message to show.
 */
package raldetec.digital.app.payment.registration.util

import androidx.annotation.StringRes
import de.raldetec.extensions.removeSpaces
import de.raldetec.util.DateUtil
import de.raldetec.util.ValidationUtil
import de.raldetec.util.ValidationUtil.TextValidationResult
import raldetec.digital.app.compose.widget.textfield.ValidationResult
import raldetec.digital.app.payment.registration.R
import org.iban4j.IbanFormatException
import org.iban4j.IbanUtil
import org.iban4j.InvalidCheckDigitException
import org.iban4j.UnsupportedCountryException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds a failed result, defaulting to the invalid IBAN message.
 */
private fun errorResult(@StringRes errorText: Int = R.string.UserInputValidation_ErrorMessage_InvalidIBAN) =
    TextValidationResult(
        isValid = false,
        errorText = errorText
    )

// Returns -1 when the country prefix is missing or not supported.
fun getSupportedCountryIbanLength(iban: String) =
    if (iban.length > 1) {
        // valueOf throws IllegalArgumentException when the first two characters name no
        // SupportedCountries entry, which maps to -1.
        try {
            val countryIsoCode = iban.substring(0, 2)
            SupportedCountries.valueOf(countryIsoCode).ibanLength
        } catch (e: IllegalArgumentException) {
            -1
        }
    } else {
        -1
    }

internal fun ibanValidator(iban: String): TextValidationResult {
    val ibanWithoutSpaces = iban.removeSpaces()
    if (ibanWithoutSpaces.isEmpty() || ibanWithoutSpaces.length < 2) {
        return errorResult()
    }
    val ibanLength = getSupportedCountryIbanLength(ibanWithoutSpaces)
    if (ibanLength == -1) {
        ValidationResult(ValidationResult.ValidationState.VALID)
    }

    // Input shorter than the country's length fails without calling the library; input of full
    // length is checked by IbanUtil.validate.
    return if (ibanWithoutSpaces.length >= ibanLength) {
        try {
            IbanUtil.validate(ibanWithoutSpaces)
            // The message id is present on success too, so only isValid tells the outcome.
            TextValidationResult(
                isValid = true,
                errorText = R.string.UserInputValidation_ErrorMessage_InvalidIBAN
            )
        } catch (e: IbanFormatException) {
            errorResult(R.string.UserInputValidation_ErrorMessage_InvalidIBAN)
        } catch (e: InvalidCheckDigitException) {
            errorResult(R.string.UserInputValidation_ErrorMessage_InvalidIBAN)
        } catch (e: UnsupportedCountryException) {
            // Only an unsupported country gets its own message; format and check digit errors
            // share the invalid IBAN text.
            errorResult(R.string.UserInputValidation_ErrorMessage_InvalidIBANCountry)
        }
    } else errorResult()
}

fun nameValidator(changedText: String, @StringRes errorResId: Int): TextValidationResult {
    // One character fails and two pass; for example, "A" is invalid and "Al" is valid.
    val result = changedText.length > 1
    return TextValidationResult(result, errorResId)
}

fun validateBirthday(changedText: String): TextValidationResult {
    // STRICT with uuuu rejects impossible dates such as 31.02.2000, and the pattern needs a
    // two-digit day and month, so 1.2.2000 fails to parse.
    val formatter =
        DateTimeFormatter.ofPattern("dd.MM.uuuu", Locale.GERMANY).withResolverStyle(ResolverStyle.STRICT)
    return try {
        val localDate = LocalDate.parse(changedText, formatter)
        val enteredBirthdayDate: Date = DateUtil.toDate(localDate)
        // Moves the current time back eighteen years; the birthday must lie strictly before that
        // moment to be valid, otherwise the underage message applies.
        val calender = Calendar.getInstance().apply {
            time = Date()
            roll(Calendar.YEAR, -18)
        }
        TextValidationResult(
            isValid = enteredBirthdayDate.before(calender.time),
            errorText = R.string.Error_BirthdayUnderage
        )
    } catch (exception: DateTimeParseException) {
        // Any text that does not parse, including partly typed input, is reported as not a valid
        // birthday.
        TextValidationResult(
            isValid = false,
            errorText = R.string.Error_BirthdayNotValid
        )
    }
}

fun validateZip(changedText: String): TextValidationResult {
    // The postal code rules are in ValidationUtil.isZipCodeValid; this only pairs its answer with
    // the postal code message.
    return TextValidationResult(
        ValidationUtil.isZipCodeValid(changedText),
        R.string.PaymentRegistration_ErrorMessage_ComponentName_PostalCode
    )
}
