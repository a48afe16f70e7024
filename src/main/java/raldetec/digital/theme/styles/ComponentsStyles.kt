/*
 * Declares the composable contract for themed components: drawing a selectable chip, and building
 * a default chip style around a given modifier.
 */
package raldetec.digital.theme.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ComponentsStyles {

    @Composable
    fun ThemeChip(
        chipStyle: RaldetecChipStyle,
        modifier: Modifier,
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    )

    @Composable
    fun defaultChip(modifier: Modifier): ChipStyle
}
