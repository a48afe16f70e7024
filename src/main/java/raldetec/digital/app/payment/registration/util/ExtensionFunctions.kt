/*
 * Wraps a nullable string as a field value with the cursor at its end; null gives an empty value.
 */
package raldetec.digital.app.payment.registration.util

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun String?.toTextFieldValue() =
    if (this == null) TextFieldValue() else TextFieldValue(
        this,
        TextRange(this.length)
    )
