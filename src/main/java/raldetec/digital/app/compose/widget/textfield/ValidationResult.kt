package raldetec.digital.app.compose.widget.textfield

import de.raldetec.util.ValidationUtil.TextValidationResult
import raldetec.digital.app.compose.widget.textfield.ValidationResult.ValidationState

/**
 * While focused the state is EDITING unless validateOnEdit accepts the text. While unfocused it
 * stays UNEDITED until the field was focused.
 */
fun textFieldValidation(
    validateOnEdit: (String) -> Boolean = { false },
    changedText: String,
    isInFocus: Boolean = false,
    wasInFocus: Boolean = false,
    predicate: (String) -> TextValidationResult
): ValidationResult {
    if (isInFocus) {
        if (!validateOnEdit(changedText)) {
            return ValidationResult(ValidationState.EDITING)
        }
        val (valid, errorResId, errorTextArgs) = predicate(changedText)

        return if (valid) {
            ValidationResult(ValidationState.VALID)
        } else  ValidationResult(ValidationState.INVALID, errorResId, errorTextArgs ?: arrayOf())
    } else {
        if (!wasInFocus) {
            return ValidationResult(ValidationState.UNEDITED)
        }
        val (valid, errorResId, errorTextArgs) = predicate(changedText)

        return if (valid) {
            ValidationResult(ValidationState.VALID)
        } else  ValidationResult(ValidationState.INVALID, errorResId, errorTextArgs ?: arrayOf())
    }
}
