/*
 * Implements the component contract with Material widgets, taking colors and text styles from the
 * theme provided through LocalTheme. ThemeChip draws a FilterChip whose background and label color
 * follow the selected flag. defaultChip packs theme values, a fixed elevation and size constraints
 * into a ChipStyle. Both are composables, so they must run inside composition, where
 * LocalTheme.current can be read.
 */
package raldetec.digital.theme.styles

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.dp as gridDp

/**
 * Open so that a theme can subclass it and override either component.
 */
open class DefaultComponentStyles: ComponentsStyles {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ThemeChip(chipStyle: RaldetecChipStyle, modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
        // Always enabled, with no icons or border, so selection changes only the background here
        // and the label color below.
        FilterChip(
            modifier = modifier,
            enabled = true,
            leadingIcon = null,
            trailingIcon = null,
            selected = selected,
            onClick = onClick,
            colors = ChipDefaults.filterChipColors(
                backgroundColor = LocalTheme.current.colors.chipBackground,
                selectedBackgroundColor = LocalTheme.current.colors.chipBackgroundActive
            ),
            border = null,
        ) {
            Text(
                text = text,
                color =
                    if (selected) {
                        LocalTheme.current.colors.chipLabelActive
                    } else {
                        LocalTheme.current.colors.chipLabel
                    },
                style = LocalTheme.current.textStyles.caption1,
            )
        }
    }

    @Composable
    override fun defaultChip(modifier: Modifier): ChipStyle {
        // Elevation drops from 2 dp to 0 dp while pressed; height and minimum width use the
        // project's gridDp rather than Compose dp.
        return ChipStyle(
            textStyle = LocalTheme.current.textStyles.title1,
            textColor = LocalTheme.current.colors.white,
            backgroundColor = LocalTheme.current.colors.appPrimary,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 2.dp,
                pressedElevation = 0.dp
            ),
            modifier = modifier
                .height(48.gridDp())
                .defaultMinSize(minWidth = 112.gridDp())
        )
    }
}
