package raldetec.digital.app.benefits

import androidx.compose.runtime.Composable
import raldetec.digital.theme.dp
import raldetec.digital.theme.util.HeightSpacer

/**
 * Fixed 48dp vertical gap.
 */
internal val tabbedContentSpacer: @Composable () -> Unit = {
    HeightSpacer(dp(48))
}

/**
 * Renders nothing, for slots needing no content.
 */
internal val tabbedContentEmpty: @Composable () -> Unit = {
}
