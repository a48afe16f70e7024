/*
 * Provides a themed text input whose look and behaviour come from a RaldetecTextFieldViewModel,
 * which holds the input text, validation state, keyboard type and error message. RaldetecTextField
 * reads that state to pick indicator colours, error styling and the error caption, and it sends
 * edits and focus changes back to the view model. RaldetecTextFieldLabel reads the same view
 * model, so the label and the field stay in sync. Each edit first passes an optional regex filter
 * and then an optional length cap before it reaches onTextChanged.
 */
package raldetec.digital.app.compose.widget.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.util.ValidationUtil

import raldetec.digital.app.theme.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.util.HeightSpacer

/**
 * The default view model is remembered per call site, so its text and validation state survive
 * recomposition. A caller that passes its own view model owns that state instead. The keyboardType
 * in keyboardOptions is always replaced by the view model's value.
 */
@Composable
fun RaldetecTextField(
    @StringRes labelRes : Int,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int? = null,
    viewModel: RaldetecTextFieldViewModel = remember { RaldetecTextFieldViewModel(validator = ::validateText) },
    trailingIcon : @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String = "",
    textStyle: TextStyle = LocalTheme.current.textStyles.body2,
    maxLines: Int = 1,
    pattern: Regex? = null
){
    // Focused and unfocused indicators share one colour, so the underline shows validation state
    // rather than focus. While UNEDITED it is transparent, so no underline appears before the
    // first edit.
    val stateColor = when (viewModel.validationState.value) {
        ValidationResult.ValidationState.EDITING -> LocalTheme.current.colors.appHighlight
        ValidationResult.ValidationState.VALID -> LocalTheme.current.colors.green
        ValidationResult.ValidationState.INVALID -> localColors().error
        ValidationResult.ValidationState.UNEDITED -> Color.Transparent
    }
    val singleLine = maxLines == 1

    // When INVALID, TextField switches to its error colours, so the indicator, trailing icon and
    // label take the theme's error colour instead of stateColor.
    val isError = viewModel.validationState.value == ValidationResult.ValidationState.INVALID
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = LocalTheme.current.colors.greyWhite,
        cursorColor = LocalTheme.current.colors.appHighlight,
        focusedIndicatorColor = stateColor,
        unfocusedIndicatorColor = stateColor,
        errorIndicatorColor = LocalTheme.current.colors.error,
        errorTrailingIconColor = LocalTheme.current.colors.error,
        errorLabelColor = LocalTheme.current.colors.error
    )
    Column(
        modifier = modifier
    ) {
        Surface(
            shape = RoundedCornerShape(topEnd = 4.dp, topStart = 4.dp),
            elevation = 2.dp
        ) {
            // The regex is matched against the whole proposed text, not just the typed character.
            // If it fails, the edit is dropped and the field keeps its previous value. For
            // example, with pattern [0-9]* and current text "12", typing "a" proposes "12a", which
            // fails, so the field stays "12".
            TextField(
                value = viewModel.inputText.value,
                onValueChange = { textFieldValue ->
                    if(pattern == null || pattern.matches(textFieldValue.text)) {
                            // Truncation happens after the pattern check, so the pattern sees the
                            // untruncated text. For example, with maxLength 5, pasting "abcdefgh"
                            // stores "abcde".
                            if (maxLength != null && textFieldValue.text.length > maxLength) {
                                val newText = textFieldValue.text.substring(0, maxLength)
                                val newLengthRestrictedValue = textFieldValue.copy(text = newText)
                                viewModel.onTextChanged(newLengthRestrictedValue)
                            } else {
                                viewModel.onTextChanged(textFieldValue)
                            }
                    }
                },
                modifier = Modifier
                    .onFocusChanged { fChanged ->
                        viewModel.onFocus(fChanged.isFocused)
                    }
                    .defaultMinSize(minWidth = 160.dp)
                    .fillMaxWidth()
                    .testTag(testTag),
                enabled = enabled,
                readOnly = false,
                textStyle = textStyle,
                label = {
                    RaldetecTextFieldLabel(
                        labelRes = labelRes, viewModel = viewModel
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions.copy(
                    keyboardType = viewModel.keyboardType.value
                ),
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                colors = colors
            )
        }

        // errorTextArgs is checked because stringResource takes format arguments only when the
        // message needs them. A non-empty array is spread into the resource's format placeholders.
        if (viewModel.hasErrorText.value) {
            val errorTextArgs = viewModel.errorTextArgs.value
            val errorText = if (errorTextArgs.isEmpty()) {
                stringResource(id = viewModel.errorText.value)
            } else {
                stringResource(
                    id = viewModel.errorText.value, *viewModel.errorTextArgs.value
                )
            }
            Text(
                text = errorText,
                color = LocalTheme.current.colors.error,
                style = LocalTheme.current.textStyles.caption1
            )
        }
        // The spacer is added whether or not an error caption is shown, so the 16dp gap below the
        // field is constant.
        HeightSpacer(height = 16.dp)
    }
}

// Default validator: accepts any input.
fun validateText(text: String): ValidationUtil.TextValidationResult {
    return ValidationUtil.TextValidationResult(true, R.string.Error_General)
}

@Preview
@Composable
fun RaldetecTextFieldPreview(){
    // Every parameter except the label uses its default, including a fresh view model with the
    // accept-all validator.
    RaldetecTextField(labelRes = R.string.PaymentRegistration_MobilePhone)
}

@Composable
fun RaldetecTextFieldLabel(
    @StringRes labelRes: Int,
    viewModel: RaldetecTextFieldViewModel
) {
    // The label is wrapped in the Neutral theme, so its text styles come from that theme rather
    // than the surrounding one.
    Theme(ThemeData.Neutral()) {
        // An unfocused field with blank text, including whitespace-only text, shows the label in
        // the larger body2 style. Otherwise the label uses the smaller footnote2 style above the
        // input.
        val textStyle = if (!viewModel.isInFocus().value &&
            viewModel.inputText.value.text.isBlank()
        ){
            LocalTheme.current.textStyles.body2
        }else{
            LocalTheme.current.textStyles.footnote2
        }
        Text(
            text = stringResource(id = labelRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
