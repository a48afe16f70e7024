/*
 * Defines one concrete set of app text styles as nested singleton objects. Each object passes a
 * font family, a color and optionally a size, line height and letter spacing to a parent type. The
 * class then exposes each object's textStyle through the AppTextStyles properties. Any parameter
 * an object leaves out takes the parent constructor's default, so styles without a fontSize or
 * lineHeight get those values from the parent. Constructing the class reads every object's
 * textStyle, which initializes any nested object not yet touched.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import raldetec.digital.theme.font.bold
import raldetec.digital.theme.font.headline
import raldetec.digital.theme.font.payback_bold
import raldetec.digital.theme.font.payback_light
import raldetec.digital.theme.font.regular

/**
 * All overridden properties are val, so an instance keeps the styles it read when it was
 * constructed.
 */
class TrinkgutTextStyleDefault : AppTextStyles {
    /**
     * Bold at 16.sp in appBlack; unlike Title2 and Title3 it passes no lineHeight or
     * letterSpacing, leaving both to the Title defaults.
     */
    object Title1 : Title(
        fontFamily = FontFamily(bold),
        fontSize = 16.sp,
        color = raldetecColors.appBlack,
    )

    object Title2 : Title(
        fontFamily = FontFamily(regular),
        lineHeight = 24.sp,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        color = raldetecColors.greyMedium,
    )

    /**
     * Uses payback_bold with a 20.sp line height for 18.sp text, giving 2.sp of extra line room.
     */
    object Title3 : Title(
        fontFamily = FontFamily(payback_bold),
        lineHeight = 20.sp,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        color = raldetecColors.greyMedium,
    )

    /**
     * Largest headline at 80.sp; the H objects step down through 40, 32, 28, 24, 18 and 16.sp, all
     * in the headline font and appBlack.
     */
    object H0 : H(
        fontFamily = FontFamily(headline),
        fontSize = 80.sp,
        color = raldetecColors.appBlack,
    )

    object H1 : H(
        fontFamily = FontFamily(headline),
        fontSize = 40.sp,
        letterSpacing = 0.sp,
        color = raldetecColors.appBlack,
    )

    object H2 : H(
        fontFamily = FontFamily(headline),
        fontSize = 32.sp,
        letterSpacing = 0.sp,
        color = raldetecColors.appBlack,
    )

    object H3 : H(
        fontFamily = FontFamily(headline),
        fontSize = 28.sp,
        color = raldetecColors.appBlack,
    )

    /**
     * The only headline that passes a lineHeight, set equal to its 24.sp font size, and a non-zero
     * 0.75.sp letter spacing.
     */
    object H4 : H(
        fontFamily = FontFamily(headline),
        lineHeight = 24.sp,
        fontSize = 24.sp,
        letterSpacing = 0.75.sp,
        color = raldetecColors.appBlack,
    )

    object H5 : H(
        fontFamily = FontFamily(headline),
        fontSize = 18.sp,
        color = raldetecColors.appBlack,
    )

    object H6 : H(
        fontFamily = FontFamily(headline),
        fontSize = 16.sp,
        color = raldetecColors.appBlack,
    )

    object Footnote1 : Footnote(
        fontFamily = FontFamily(bold),
        fontSize = 12.sp,
        color = raldetecColors.greyMedium,
    )

    object Footnote2 : Footnote(
        fontFamily = FontFamily(regular),
        fontSize = 12.sp,
        color = raldetecColors.greyMedium,
    )

    /**
     * At 10.sp this is smaller than the two 12.sp footnotes, and its 14.sp line height leaves 4.sp
     * beyond the glyph size.
     */
    object Footnote3 : Footnote(
        fontFamily = FontFamily(bold),
        lineHeight = 14.sp,
        fontSize = 10.sp,
        color = raldetecColors.greyMedium,
    )

    object Body1 : Body(
        fontFamily = FontFamily(bold),
        fontSize = 16.sp,
        color = raldetecColors.appBlack,
    )

    object Body2 : Body(
        fontFamily = FontFamily(regular),
        fontSize = 16.sp,
        color = raldetecColors.appBlack,
    )

    /**
     * No fontSize is passed, so the caption size comes entirely from the Caption parent.
     */
    object Caption1 : Caption(
        fontFamily = FontFamily(bold),
        color = raldetecColors.appBlack,
    )

    object Caption2 : Caption(
        fontFamily = FontFamily(regular),
        color = raldetecColors.appBlack,
    )

    /**
     * Extends Caption rather than Payback, so it keeps Caption's size defaults and swaps in
     * payback_light and paybackBlue.
     */
    object PaybackLight : Caption(
        fontFamily = FontFamily(payback_light),
        color = raldetecColors.paybackBlue,
    )

    object PaybackHeading : Payback(
        fontFamily = FontFamily(payback_bold),
        fontSize = 28.sp,
        letterSpacing = 1.sp,
        color = raldetecColors.paybackBlue,
    )

    /**
     * Each property is read once during construction; sp values scale with the user's font size
     * setting at render time.
     */
    override val title1: TextStyle = Title1.textStyle
    override val title2: TextStyle = Title2.textStyle
    override val title3: TextStyle = Title3.textStyle
    override val h0: TextStyle = H0.textStyle
    override val h1: TextStyle = H1.textStyle
    override val h2: TextStyle = H2.textStyle
    override val h3: TextStyle = H3.textStyle
    override val h4: TextStyle = H4.textStyle
    override val h5: TextStyle = H5.textStyle
    override val h6: TextStyle = H6.textStyle
    override val footnote1: TextStyle = Footnote1.textStyle
    override val footnote2: TextStyle = Footnote2.textStyle
    override val footnote3: TextStyle = Footnote3.textStyle
    override val body1: TextStyle = Body1.textStyle
    override val body2: TextStyle = Body2.textStyle
    override val caption1: TextStyle = Caption1.textStyle
    override val caption2: TextStyle = Caption2.textStyle
    override val paybackLight: TextStyle = PaybackLight.textStyle
    override val paybackHeading: TextStyle = PaybackHeading.textStyle

}
