@file:JvmName("ThemeDataKt")

package raldetec.digital.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.core.view.WindowCompat
import raldetec.digital.theme.styles.AppTextStyles
import raldetec.digital.theme.styles.ButtonStyles
import raldetec.digital.theme.styles.ComponentsStyles
import raldetec.digital.theme.styles.DefaultComponentStyles
import raldetec.digital.theme.styles.TrinkgutTextStyleDefault

/**
 * The app's themes. Each one is a complete AppTheme; they differ in the background the content
 * sits on (and so the colour drawn on it) and in the primary button of the highlight theme.
 * - Primary: the brand yellow surfaces (cards, teasers, headers).
 * - Secondary: white surfaces, the default of Theme().
 * - Neutral: light grey surfaces.
 * - Highlight: brand yellow surfaces whose primary button is white.
 */
sealed class ThemeData(
    override val colors: AppColors,
    override val buttonStyles: ButtonStyles = TrinkgutButtons(),
    override val transparentStatusBar: Boolean = false,
) : AppTheme {
    override val componentStyles: ComponentsStyles = DefaultComponentStyles()
    override val textStyles: AppTextStyles = TrinkgutTextStyleDefault()

    class Primary : ThemeData(
        ThemeColors(
            background = Color(0xFFFCE531),
            backgroundGradientStart = Color(0xFFF8D748),
            backgroundGradientEnd = Color(0xFFFBEA64),
        )
    )

    class Secondary : ThemeData(ThemeColors())

    class Neutral : ThemeData(ThemeColors(background = Color(0xFFF5F5F5)))

    class Highlight : ThemeData(
        ThemeColors(
            background = Color(0xFFFCE531),
            backgroundGradientStart = Color(0xFFF8D748),
            backgroundGradientEnd = Color(0xFFFBEA64),
        ),
        buttonStyles = TrinkgutButtonsHighlight(),
    )
}

/** The theme in force; a screen outside any Theme {} gets the default (secondary) theme. */
val LocalTheme: ProvidableCompositionLocal<AppTheme> = staticCompositionLocalOf { ThemeData.Secondary() }

/** Second name of [LocalTheme]. */
@get:JvmName("getLocalThemeSecondName")
val localTheme: ProvidableCompositionLocal<AppTheme> get() = LocalTheme

@Composable
fun localColors(): AppColors = LocalTheme.current.colors

@Composable
fun localTextStyles(): AppTextStyles = LocalTheme.current.textStyles

@Composable
fun colors(local: CompositionLocal<AppTheme> = LocalTheme): AppColors = local.current.colors

@Composable
fun CompositionLocal<AppTheme>.textStyles(): AppTextStyles = current.textStyles

@Composable
fun Int.dp(scale: Boolean = true): Dp = dp(this, scale)

@Composable
fun Double.dp(scale: Boolean = true): Dp = dp(this, scale)

@Composable
fun Int.sp(scale: Boolean = true): TextUnit = sp(this, scale)

@Composable
fun Double.sp(scale: Boolean = true): TextUnit = sp(this, scale)

/**
 * Lays the screen under a transparent status bar (content drawn edge to edge) while composed, or
 * restores the normal status bar in the theme's background colour. Leaving the composition
 * restores the normal bar.
 */
@Composable
fun HandleStatusBarTransparency(transparent: Boolean = false) {
    val view = LocalView.current
    val background = LocalTheme.current.colors.background
    DisposableEffect(view, transparent, background) {
        val window = view.context.findActivity()?.window
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, !transparent)
            window.statusBarColor = if (transparent) Color.Transparent.toArgb() else background.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
        onDispose {
            if (transparent && window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, true)
                window.statusBarColor = background.toArgb()
            }
        }
    }
}

private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
