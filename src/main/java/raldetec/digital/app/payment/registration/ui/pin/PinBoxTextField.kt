/*
 * Renders a four-digit PIN entry as four boxes with an unseen text field laid over them that takes
 * the keyboard input. PinBoxTextField derives each box's dot colour and underline from the pin
 * length and the error and success flags through editStateOf and focusStateOf. Typed text passes
 * through filterDigits and then forwardIfShortEnough before it reaches the caller's onValueChange.
 * The caller holds the pin and passes it back in, and focus is requested once when the composable
 * first enters composition.
 */
package raldetec.digital.app.payment.registration.ui.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import raldetec.digital.theme.localColors
import raldetec.digital.theme.util.HorizontalSpacer

val PinBoxTextFieldTestTag = "PinBoxTextFieldTestTag"

@Composable
fun PinBoxTextField(
    pin: String,
    onValueChange: (String) -> Unit = { ignoreValue(it) },
    isError: Boolean = false,
    isSuccess: Boolean = false
) {
    val focusRequester = FocusRequester()
    // Keyed on Unit, so focus is requested when the composable enters composition, not on each
    // recomposition.
    DisposableEffect(Unit) { requestFocusAndDispose(focusRequester) }
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Box i gets a dot once pin.length > i and the underline while it is the next box to
            // fill; for pin "12" the first two boxes are EDITED and the third is FOCUSED.
            PinBox(
                editState = editStateOf(isSuccess, isError, pin.isNotEmpty()),
                focusState = focusStateOf(isSuccess, true, isError, pin.isEmpty())
            )
            HorizontalSpacer(16.dp)
            PinBox(
                editState = editStateOf(isSuccess, isError, pin.length > 1),
                focusState = focusStateOf(isSuccess, true, isError, pin.length == 1)
            )
            HorizontalSpacer(16.dp)
            PinBox(
                editState = editStateOf(isSuccess, isError, pin.length > 2),
                focusState = focusStateOf(isSuccess, true, isError, pin.length == 2)
            )
            HorizontalSpacer(16.dp)
            // Uses >= rather than ==, so the last box keeps its underline after all four digits
            // are entered.
            PinBox(
                editState = editStateOf(isSuccess, isError, pin.length > 3),
                focusState = focusStateOf(isSuccess, true, isError, pin.length >= 3)
            )
        }
        // Placed after the Row inside the Box, so the field sits on top of the boxes and gets the
        // taps. Digits are filtered first and the length checked after: "12a3" becomes "123" and
        // is forwarded, while a fifth digit is dropped and pin stays unchanged.
        PinInputField(
            pin,
            { forwardIfShortEnough(4, onValueChange, it) },
            Modifier.fillMaxWidth().height(64.dp).focusRequester(focusRequester).testTag(PinBoxTextFieldTestTag)
        )
    }
}

// Receives the keyboard input over the boxes; zero-size text and a transparent cursor keep it unseen.
@Composable
private fun PinInputField(pin: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    // The NumberPassword keyboard type only asks for a digit keyboard, so non-digits are still
    // stripped in onValueChange.
    BasicTextField(
        value = pin,
        onValueChange = { onValueChange.filterDigits(it) },
        modifier = modifier.alpha(1f),
        textStyle = TextStyle.Default.copy(fontSize = 0.sp),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
        maxLines = 1,
        cursorBrush = SolidColor(Color.Transparent)
    )
}

/**
 * Calls the callback on every edit, even when the filtered value is empty or the same as before.
 */
private fun ((String) -> Unit).filterDigits(value: String) {
    this(value.filter { it.isDigit() })
}

@Composable
internal fun PinBox(
    editState: EditState = EditState.UNEDITED,
    focusState: FocusState = FocusState.FOCUSED
) {
    // UNEDITED uses greyWhite, the same colour as the box background below, so an empty box shows
    // no visible dot.
    val pinColor = when (editState) {
        EditState.UNEDITED -> localColors().greyWhite
        EditState.EDITED -> localColors().appBlack
        EditState.INVALID -> localColors().error
        EditState.SUCCESS -> localColors().green
    }
    val dividerColor = when (focusState) {
        FocusState.UNFOCUSED -> Color.Transparent
        FocusState.FOCUSED -> localColors().appHighlight
        FocusState.ERROR -> localColors().error
        FocusState.SUCCESS -> localColors().green
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(shape = RoundedCornerShape(2.dp), elevation = 2.dp) {
            Box(modifier = Modifier.size(48.dp, 56.dp).background(localColors().greyWhite)) {
                Box(
                    modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(pinColor)
                            .align(Alignment.Center)
                )
            }
        }
        // An UNFOCUSED box draws no divider at all, and the 52dp divider is 4dp wider than the
        // 48dp box.
        if (focusState != FocusState.UNFOCUSED) {
            Divider(modifier = Modifier.width(52.dp).background(dividerColor), thickness = 2.dp)
        }
    }

}

/**
 * Success outranks invalid, which outranks edited, so with isError set all four dots turn red,
 * including those of empty boxes.
 */
private fun editStateOf(
    isSuccess: Boolean,
    isInvalid: Boolean,
    isEdited: Boolean
) = if (isSuccess) EditState.SUCCESS else if (isInvalid) EditState.INVALID else if (isEdited) EditState.EDITED else EditState.UNEDITED

/**
 * Every call in PinBoxTextField passes hasFocus as true, so UNFOCUSED comes only from an inactive
 * box. Success and then error are checked before activity, so either flag underlines all four
 * boxes.
 */
private fun focusStateOf(
    isSuccess: Boolean,
    hasFocus: Boolean,
    isError: Boolean,
    isActive: Boolean
) = if (isSuccess) FocusState.SUCCESS else if (!hasFocus) FocusState.UNFOCUSED else if (isError) FocusState.ERROR else if (isActive) FocusState.FOCUSED else FocusState.UNFOCUSED

/**
 * Default callback drops each value, so without a handler the caller's pin never changes.
 */
private fun ignoreValue(value: String) {
    // intentionally left blank
}

/**
 * Nothing is acquired, so the returned dispose has nothing to release.
 */
private fun DisposableEffectScope.requestFocusAndDispose(focusRequester: FocusRequester): DisposableEffectResult {
    focusRequester.requestFocus()
    return object : DisposableEffectResult {
        override fun dispose() {
            // intentionally left blank
        }
    }
}

/**
 * The bound is inclusive: with max 4, a four-character value is forwarded and a five-character one
 * is not.
 */
private fun forwardIfShortEnough(max: Int, onValueChange: (String) -> Unit, value: String) {
    if (value.length <= max) onValueChange(value)
}
