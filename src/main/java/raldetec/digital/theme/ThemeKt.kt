/*
 * Root theme composable that provides the given AppTheme, ThemeData.Secondary by default, to all
 * of content through LocalTheme.
 */
@file:JvmName("ThemeKt")

package raldetec.digital.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun Theme(
    theme: AppTheme = ThemeData.Secondary(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTheme provides theme,
        content = { content() }
    )
}
