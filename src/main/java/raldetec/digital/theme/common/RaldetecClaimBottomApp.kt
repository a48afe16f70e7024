/*
 * Places the caller's action buttons in a full-width column on a raised surface, coloured with the
 * white of the theme currently in force, with 8dp between buttons.
 */
package raldetec.digital.theme.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.localTheme

/**
 * Bottom bar of the claim screen: the action buttons stacked on a white, raised surface.
 */
@Composable
fun RaldetecClaimBottomApp(
    modifier: Modifier = Modifier,
    elevation: Dp = 8.dp,
    actions: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = localTheme.current.colors.white,
        elevation = elevation,
    ) {
        // Actions run in ColumnScope, so callers can use column modifiers such as weight or align.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = actions,
        )
    }
}
