package de.raldetec.deutschlandcard.ui.account

import de.raldetec.deutschlandcard.R
import de.raldetec.util.ValidationUtil
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Locale

/**
 * Contains the most common validators and formatters for textfields used for DeutschlandCard Accounts
 */
val dcCardnumberValidator: (String) -> ValidationUtil.TextValidationResult = { text: String ->
    ValidationUtil.TextValidationResult(
            isValid = ValidationUtil.isDCNumberValid(text),
            errorText = R.string.UserInputValidation_ErrorMessage_InvalidLength,
            errorTextArgs = arrayOf<Any>(10)
    )
}

/**
 * Validity comes only from ValidationUtil.isZipCodeValid. The message reuses the invalid-length
 * string from the card number check, with a character count of 5 instead of 10.
 */
val dcZipcodeValidator: (String) -> ValidationUtil.TextValidationResult = { text: String ->
    ValidationUtil.TextValidationResult(
            isValid = ValidationUtil.isZipCodeValid(text),
            errorText = R.string.UserInputValidation_ErrorMessage_InvalidLength,
            errorTextArgs = arrayOf<Any>(5)
    )
}

/**
 * Formats date to format shown to the user and required for DC
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.uuuu", Locale.GERMANY)
        .withResolverStyle(ResolverStyle.STRICT)
