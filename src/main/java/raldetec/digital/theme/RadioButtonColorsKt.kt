/*
 * Builds Material radio button colors from the theme palette: green when selected, medium grey
 * when unselected, lighter grey when disabled; it must be called during composition.
 */
@file:JvmName("RadioButtonColorsKt")

package raldetec.digital.theme

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable

@Composable
fun raldetecRadioButtonColors(): RadioButtonColors {
    return RadioButtonDefaults.colors(
        selectedColor = localColors().green,
        unselectedColor = localColors().greyMedium,
        disabledColor = localColors().greyLighter
    )
}
