package raldetec.digital.theme.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/**
 * Creates a copy of this [TextStyle] with the value of [fontSize] divided by the
 * fontScale of the [LocalDensity]. This can be used to override [fontSize] to ignore the system
 * font scale.
 */
@Composable
fun TextStyle.copyNoScale(
    color: Color = this.color,
    fontSize: TextUnit = this.fontSize,
    fontWeight: FontWeight? = this.fontWeight,
    fontStyle: FontStyle? = this.fontStyle,
    fontSynthesis: FontSynthesis? = this.fontSynthesis,
    fontFamily: FontFamily? = this.fontFamily,
    fontFeatureSettings: String? = this.fontFeatureSettings,
    letterSpacing: TextUnit = this.letterSpacing,
    baselineShift: BaselineShift? = this.baselineShift,
    textGeometricTransform: TextGeometricTransform? = this.textGeometricTransform,
    localeList: LocaleList? = this.localeList,
    background: Color = this.background,
    textDecoration: TextDecoration? = this.textDecoration,
    shadow: Shadow? = this.shadow,
    textAlign: TextAlign? = this.textAlign,
    textDirection: TextDirection? = this.textDirection,
    lineHeight: TextUnit = this.lineHeight,
    textIndent: TextIndent? = this.textIndent
): TextStyle {
    // Only fontSize is divided by this scale. letterSpacing and lineHeight are still in sp, so
    // they keep growing with the system font setting.
    val fontScale = LocalDensity.current.fontScale
    // Dividing undoes the later sp scaling. For example, 16.sp at fontScale 1.5 becomes about
    // 10.67.sp, which renders like 16.sp at scale 1. A null textAlign or textDirection becomes
    // Start or Content here, so those values are fixed instead of left unset.
    return TextStyle(
        color,
        fontSize / fontScale,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        textAlign = textAlign ?: TextAlign.Start,
        textDirection = textDirection ?: TextDirection.Content,
        lineHeight = lineHeight,
        textIndent = textIndent
    )
}
