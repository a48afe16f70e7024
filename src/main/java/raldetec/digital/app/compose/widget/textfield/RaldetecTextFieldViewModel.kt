/*
 * Holds one text field's state as Compose state: the current value, a validation state, an error
 * string id with its arguments, and focus. Focus changes and text edits both run
 * textFieldValidation with the injected validateOnEdit and validator, then copy its outcome into
 * that state. Edits also pass through the formatter, which by default turns line breaks into
 * spaces. reset and showError set the state directly without validating.
 */
package raldetec.digital.app.compose.widget.textfield

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

import de.raldetec.util.ValidationUtil.TextValidationResult
import raldetec.digital.app.compose.widget.textfield.ValidationResult.ValidationState

open class RaldetecTextFieldViewModel(
    val keyboardType: State<KeyboardType> = mutableStateOf(KeyboardType.Text),
    val validateOnEdit: (String) -> Boolean = { false },
    val validator: (String) -> TextValidationResult = { TextValidationResult(true) },
    val formatter: (String) -> String = { input -> input.replace(LINEBREAK_REGEX, " ") },
    val changedText: (TextFieldValue) -> Unit = {}
) : ViewModel() {

    val inputText = mutableStateOf(TextFieldValue())
    val validationState = mutableStateOf(ValidationState.UNEDITED)
    val errorText = mutableStateOf(NO_ERROR)
    val errorTextArgs = mutableStateOf(arrayOf<Any>())
    private val focusState = mutableStateOf(false)
    private val previousFocusState = mutableStateOf(false)

    fun isInFocus(): MutableState<Boolean> = focusState

    // Each read creates a fresh state holding true only when an error id is set and the state is
    // INVALID; writing to it changes nothing here.
    val hasErrorText: MutableState<Boolean>
        get() = mutableStateOf(errorText.value != NO_ERROR && validationState.value == ValidationState.INVALID)

    fun getText() = inputText.value.text

    fun onFocus(isInFocus: Boolean) {
        focusState.value = isInFocus

        // previousFocusState is set by the first call that reports focus and is never cleared
        // later, so until focus is first gained every call returns here and the field stays
        // UNEDITED.
        if (!previousFocusState.value) {
            previousFocusState.value = isInFocus
            return
        }

        val textFieldValidationResult =
            textFieldValidation(
                validateOnEdit,
                inputText.value.text,
                isInFocus,
                previousFocusState.value,
                validator
            )
        // The error id is only overwritten when the result carries one, so VALID or EDITING keep
        // the old id; hasErrorText still turns false because the state is no longer INVALID.
        textFieldValidationResult.errorText?.let { errorText.value = it }
        errorTextArgs.value = textFieldValidationResult.errorTextArgs

        validationState.value = textFieldValidationResult.validationState
    }

    open fun onTextChanged(changedText: TextFieldValue) {
        this.changedText(changedText)
        // Validation runs on the raw text before the formatter is applied.
        val textFieldValidationResult =
            textFieldValidation(
                validateOnEdit,
                changedText.text,
                focusState.value,
                previousFocusState.value,
                validator
            )
        textFieldValidationResult.errorText?.let { errorText.value = it }
        errorTextArgs.value = textFieldValidationResult.errorTextArgs

        validationState.value = textFieldValidationResult.validationState

        val formattedText = formatter(changedText.text)
        var revisedInputText = changedText

        // Formatting is applied only when the text grew and the cursor sits at its end, e.g.
        // pasting "a\nb" after "x" gives "xa\nb" of length 4 with the cursor at 4, stored as "xa
        // b" with the cursor at 4; deletions or edits in the middle keep the raw value and its
        // selection.
        if (
            formattedText !=  changedText.text &&
            inputText.value.text.length < changedText.text.length &&
            changedText.selection.start == changedText.text.length
        ) {
            revisedInputText = TextFieldValue(
                formattedText,
                TextRange(formattedText.length)
            )
        }

        inputText.value = revisedInputText
    }

    // errorText and its args are kept, but hasErrorText reads false since the state is UNEDITED.
    fun reset() {
        inputText.value = TextFieldValue()
        validationState.value = ValidationState.UNEDITED
    }

    fun showError(@StringRes id: Int) {
        validationState.value = ValidationState.INVALID
        errorText.value = id
    }

    companion object {
        const val NO_ERROR = 0
    }
}

/**
 * \R matches any line break sequence, treating CRLF as one, so it becomes a single space.
 */
val LINEBREAK_REGEX = """\R""".toRegex()
