/*
 * Text-field view model for the card number: each edit is reformatted into dash-separated digit
 * groups, the cursor is moved by the change in length, and the result is validated.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel

class CreditCardNumberTextFieldViewModel : RaldetecTextFieldViewModel(
    keyboardType = mutableStateOf(KeyboardType.Number),
    validator = numberValidator,
    formatter = numberFormatter
) {
    override fun onTextChanged(changedText: TextFieldValue) {
        val formattedText = formatter(changedText.text)
        // keep the cursor in place when dashes are added or removed
        val sizeDiff = formattedText.length - changedText.text.length
        // E.g. typing a fifth digit gives "12345" with cursor 5, formatted to "1234-5": diff +1
        // puts the cursor at 6, after the new digit.
        val selection = changedText.selection.start + sizeDiff

        inputText.value = TextFieldValue(formattedText, TextRange(selection))

        // Validates the formatted, dashed text; here only a failure writes errorText.
        val (valid, errorResId) = validator(formattedText)
        if (!valid) errorText.value = errorResId
    }
}
