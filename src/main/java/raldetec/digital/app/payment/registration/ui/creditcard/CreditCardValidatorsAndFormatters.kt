/*
 * Holds the credit-card field rules: each validator pairs a ValidationUtil check with the inline
 * error string shown when it fails. The formatters drop every non-digit before re-inserting dashes
 * or a slash, and the internal-format helpers turn UI text back into digits only or
 * year-then-month.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import de.raldetec.util.ValidationUtil
import raldetec.digital.app.payment.registration.R

// text validators

val holderNameValidator: (String) -> ValidationUtil.TextValidationResult = { string ->
    ValidationUtil.TextValidationResult(
        ValidationUtil.isCcHolderNameValid(string),
        R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidCardHolderName
    )
}

val numberValidator: (String) -> ValidationUtil.TextValidationResult = { string ->
    ValidationUtil.TextValidationResult(
        ValidationUtil.isCcNumberValid(string),
        R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidCardNumber
    )
}

val cvcValidator: (String) -> ValidationUtil.TextValidationResult = { string ->
    ValidationUtil.TextValidationResult(
        ValidationUtil.isCcCvcValid(string),
        R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidSecurityCode
    )
}

val validUntilValidator: (String) -> ValidationUtil.TextValidationResult = { string ->
    ValidationUtil.TextValidationResult(
        ValidationUtil.isCcValidUntilValid(string),
        R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidExpirationDate
    )
}

// text formatters

const val CC_NUMBER_CHUNK_SIZE = 4
/**
 * Sixteen digits in four groups of four plus three dashes: 16 + 3 = 19.
 */
const val CC_NUMBER_DIGITS_INCL_DASHES = 19
const val CC_VALID_UNTIL_CHUNK_SIZE = 2
const val CC_VALID_UNTIL_CHARS_INCL_SLASH = 5
const val DASH = '-'
const val SLASH = '/'

fun ccNumberToInternalFormat(ccNumber: String): String {
    return ccNumber.filter { it.isDigit() }
}

val numberFormatter: (String) -> String = { string ->
    string.filter { it.isDigit() }.chunked(CC_NUMBER_CHUNK_SIZE).joinToString("$DASH")
}

/**
 * Swaps the two sides of the slash, e.g. "25/12" becomes "12/25"; null or slash-less input gives
 * null.
 */
fun validUntilFromScannerFormatToUiFormat(validUntil: String?): String? {
    validUntil ?: return null
    if (!validUntil.contains(SLASH)) return null
    return "${validUntil.substringAfter(SLASH)}$SLASH${validUntil.substringBefore(SLASH)}"
}

val validUntilFormatter: (String) -> String = { string ->
    string
        .filter { it.isDigit() }
        .chunked(CC_VALID_UNTIL_CHUNK_SIZE)
        .joinToString("$SLASH")
}

/**
 * E.g. "12/25" gives "2512". Without a slash both substring calls return the whole text, so "1225"
 * gives "12251225".
 */
fun validUntilToInternalFormat(validUntil: String): String {
    val month = validUntil.substringBefore(SLASH)
    val year = validUntil.substringAfter(SLASH)
    return year + month
}
