/*
 * Drives RaldetecTextFieldViewModel the way a screen does, through onFocus and onTextChanged, and
 * checks the validation state and error flows it exposes. The validator accepts text with three or
 * more characters after trimming. A separate test calls textFieldValidation directly for the
 * validate-on-edit case.
 */
package raldetec.digital.app.compose.widget.textfield

import androidx.compose.ui.text.input.TextFieldValue
import de.raldetec.util.ValidationUtil.TextValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.textfield.ValidationResult.ValidationState

/**
 * The validation text field's model as a screen drives it: focus, typing, leaving the field.
 */
@RunWith(RobolectricTestRunner::class)
class ValidationTextFieldTest {

    /**
     * Because of the trim, "  ab " counts as two characters and fails.
     */
    private fun model() = RaldetecTextFieldViewModel(
        validator = { TextValidationResult(it.trim().length >= 3, R.string.Error_General) }
    )

    @Test
    fun untouchedFieldStaysUnedited() {
        val model = model()
        // A text change without prior focus leaves the field UNEDITED with no error, so the field
        // reports nothing before the user has entered it.
        model.onTextChanged(TextFieldValue("a"))
        assertEquals(ValidationState.UNEDITED, model.validationState.value)
        assertFalse(model.hasErrorText.value)
    }

    @Test
    fun shortInputIsInvalidOnLeavingAndValidAfterFixing() {
        val model = model()
        model.onFocus(true)
        model.onTextChanged(TextFieldValue("ab"))
        assertEquals(ValidationState.EDITING, model.validationState.value)

        // Leaving the field is what validates: "ab" has 2 characters, below 3, so the state is
        // INVALID with the validator's message.
        model.onFocus(false)
        assertEquals(ValidationState.INVALID, model.validationState.value)
        assertEquals(R.string.Error_General, model.errorText.value)
        assertTrue(model.hasErrorText.value)

        // After the fix, leaving the field again validates anew and clears the error.
        model.onFocus(true)
        model.onTextChanged(TextFieldValue("abc"))
        model.onFocus(false)
        assertEquals(ValidationState.VALID, model.validationState.value)
        assertFalse(model.hasErrorText.value)
    }

    @Test
    fun lineBreaksTypedAtTheEndBecomeSpaces() {
        val model = model()
        // The cursor is at index 3, the end of "a\nb"; the newline typed there becomes a space.
        model.onTextChanged(TextFieldValue("a\nb", androidx.compose.ui.text.TextRange(3)))
        assertEquals("a b", model.getText())
    }

    @Test
    fun validateOnEditChecksWhileTyping() {
        // With validateOnEdit true and focus kept, the check runs while typing, so an invalid
        // result shows at once, and the result's format arguments are passed through to
        // errorTextArgs.
        val result = textFieldValidation(
            validateOnEdit = { true },
            changedText = "x",
            isInFocus = true,
            wasInFocus = true,
        ) { TextValidationResult(false, R.string.Error_General, arrayOf(3)) }
        assertEquals(ValidationState.INVALID, result.validationState)
        assertEquals(R.string.Error_General, result.errorText)
        assertEquals(listOf<Any>(3), result.errorTextArgs.toList())
    }
}
