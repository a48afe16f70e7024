/*
 * Builds Material switch colors from the theme palette: a highlight thumb when checked, and a grey
 * thumb on a lighter grey track when unchecked. The other slots keep the SwitchDefaults values.
 */
@file:JvmName("SwitchColorsKt")

package raldetec.digital.theme

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable

@Composable
fun raldetecSwitchColors(): SwitchColors {
    return SwitchDefaults.colors(
        checkedThumbColor = localColors().appHighlight,
        uncheckedThumbColor = localColors().greyMedium,
        uncheckedTrackColor = localColors().greyLighter,
    )
}
