/*
 * Maps a field's text and focus situation to a ValidationResult. While focused, the text is
 * checked only if validateOnEdit accepts it, otherwise the result is EDITING; when not focused, it
 * is checked only if the field was focused before, otherwise UNEDITED. A failed check gives
 * INVALID with the predicate's error id and arguments, a null argument array becoming empty.
 */
package raldetec.digital.app.compose.widget.textfield

import androidx.annotation.StringRes
import de.raldetec.util.ValidationUtil.TextValidationResult
import raldetec.digital.app.compose.widget.textfield.ValidationResult.ValidationState

/**
 * The outcome of checking a text field: its state, and for INVALID the error text (a string id)
 * with its format arguments.
 */
data class ValidationResult(
    val validationState: ValidationState,
    @StringRes val errorText: Int? = null,
    val errorTextArgs: Array<Any> = arrayOf(),
) {
    enum class ValidationState {
        EDITING,
        VALID,
        INVALID,
        UNEDITED,
    }
}

fun textFieldValidation(
    validateOnEdit: (String) -> Boolean = { false },
    changedText: String,
    isInFocus: Boolean = false,
    wasInFocus: Boolean = false,
    predicate: (String) -> TextValidationResult
): ValidationResult {
    // Current focus is tested first, so wasInFocus only matters once the field is not focused.
    if (isInFocus) {
        if (!validateOnEdit(changedText)) {
            return ValidationResult(ValidationState.EDITING)
        }
        // Destructuring takes the validity flag, error id and format arguments in that order from
        // the validator's result.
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
