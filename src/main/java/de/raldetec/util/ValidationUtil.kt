/*
 * Stateless checks for form input: email, zip code, card number, CVC, expiry, holder name, a
 * ten-character number and password. Each check returns a Boolean, except emailValidator, which
 * pairs the email result with an error string resource in a TextValidationResult.
 */
package de.raldetec.util

import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.StringRes
import de.raldetec.core.R
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.regex.Pattern

object ValidationUtil {

    /**
     * Month 01 to 12, a slash, then a two-digit year whose first digit is 2 to 4; for example
     * "07/27" matches, while "7/27" and "13/27" don't.
     */
    private val validUntilRegex = "(0[1-9]|10|11|12)/[2-4][0-9]".toRegex()
    private val cardNumberRegex = "[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}".toRegex()

    const val CC_CVC_DIGITS = 3

    const val BIRTHDAY_FORMAT = "dd.MM.uuuu"

    /**
     * Five digits that don't start with 00, with 01000 and 99999 excluded by the lookahead; for
     * example 01001 passes and 00123 fails.
     */
    const val REG_EX_ZIP_CODE_REGEX = "^(?!01000|99999)(0[1-9]\\d{3}|[1-9]\\d{4})$"

    const val DEUTSCHLANDCARD_CHARS = 10
    const val ZIP_CHARS = 5

    data class TextValidationResult(
        val isValid: Boolean,
        @StringRes val errorText: Int = R.string.Error_General,
        val errorTextArgs: Array<Any>? = null
    )

    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun isZipCodeValid(mZipCode: String?): Boolean {
        return mZipCode != null && Pattern.matches(REG_EX_ZIP_CODE_REGEX, mZipCode)
    }

    fun emailValidator(email: String) = TextValidationResult(
        isValid = isEmailValid(email),
        R.string.UserInputValidation_InlineErrorMessage_InvalidEmail
    )

    fun isCcCvcValid(cvc: String?) = cvc != null && TextUtils.isDigitsOnly(cvc) && cvc.length == CC_CVC_DIGITS

    fun isCcHolderNameValid(name: String?) = (name?.length ?: 0) >= 2

    // valid format:
    // 0000-0000-0000-0000
    // the digits are additionally checked to form a Mastercard or Visa number
    fun isCcNumberValid(number: String?): Boolean {
        if (number != null) {

            val numberMatchesFormat = cardNumberRegex.matches(number)
            // Dashes are stripped before the brand check, and both checks run even when the format
            // already failed.
            val digitsOnly = number.filter { it.isDigit() }
            val limitedCardNumberCheck = CreditCardValidator.validateCardNumberOnlyMasterOrVisa(digitsOnly)
            return numberMatchesFormat && limitedCardNumberCheck
        }

        return false
    }

    fun isCcValidUntilValid(validUntil: String?): Boolean {
        val formatMatches = validUntil != null && validUntilRegex.matches(validUntil)
        var nowIsBeforeAndEqualsValidUntil = false

        if (formatMatches && validUntil != null) {
            // The pattern reads "07/27" as July 2027, because uu maps a two-digit year into 2000
            // to 2099.
            val format = DateTimeFormatter.ofPattern("M/uu")
            try {
                val now = YearMonth.now()
                val validUntilDateTime = YearMonth.parse(validUntil, format)
                // A card counts as valid through its whole expiry month, since an equal YearMonth
                // passes.
                nowIsBeforeAndEqualsValidUntil =
                    validUntilDateTime.isAfter(now) || validUntilDateTime == now
            } catch (ignored: DateTimeParseException) {
            }
        }

        return formatMatches && nowIsBeforeAndEqualsValidUntil
    }

    fun isDCNumberValid(name: String?): Boolean {
        // Null input compares null with 10, which is false.
        return name?.length == DEUTSCHLANDCARD_CHARS
    }

    fun isPasswordValid(password: String): Boolean {
        // A blank string fails at any length; any other string needs at least four characters.
        return password.isNotBlank() && password.length > 3
    }
}
