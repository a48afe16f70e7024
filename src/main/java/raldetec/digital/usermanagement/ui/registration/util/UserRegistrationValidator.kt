/*
 * Validates first and last names against a shared minimum length, returning a
 * ValidationUtil.TextValidationResult that holds the pass flag, an error string resource and the
 * minimum as the message argument.
 */
package raldetec.digital.usermanagement.ui.registration.util

import de.raldetec.util.ValidationUtil

import raldetec.digital.usermanagement.R

object UserRegistrationValidator {
    const val NAME_MIN_LENGTH = 2

    fun firstNameValidator(changedText: String): ValidationUtil.TextValidationResult =
        validateMinLength(changedText, R.string.UserInputValidation_ErrorMessage_InsufficientLength)

    fun lastNameValidator(changedText: String): ValidationUtil.TextValidationResult =
        validateMinLength(changedText, R.string.UserInputValidation_ErrorMessage_InsufficientLength)

    /**
     * Example: "Al" (length 2) passes, while "A" or an empty string fails.
     */
    fun validateMinLength(changedText: String, errorStringRes: Int): ValidationUtil.TextValidationResult =
        ValidationUtil.TextValidationResult(changedText.length >= NAME_MIN_LENGTH, errorStringRes, arrayOf<Any>(NAME_MIN_LENGTH))
}
