/*
 * Provides one fixed set of Compose text styles for the app theme by implementing AppTextStyles.
 * Each style is a nested object that subclasses a family base class (Title, H, Footnote, Body,
 * Caption, Payback) and overrides only the values that differ from that family's defaults. The
 * class reads each object's textStyle once, when an instance is built, and exposes it through the
 * matching interface property.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

class DefaultTextStyles : AppTextStyles {
    object Title1 : Title(
        fontSize = 16.sp,
        color = raldetecColors.appBlack
    )

    object Title2 : Title(
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        color = raldetecColors.greyMedium
    )

    /**
     * Title3 restates the 20sp line height Title already defaults to, so only its 18sp size,
     * SansSerif family and grey color set it apart from the base.
     */
    object Title3 : Title(
        fontSize = 18.0.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 20.sp,
        color = raldetecColors.greyMedium
    )


    object H0 : H(
        fontSize = 80.sp,
        color = raldetecColors.appBlack
    )

    object H1 : H(
        fontSize = 40.sp,
        color = raldetecColors.appBlack
    )

    object H2 : H(
        fontSize = 32.sp,
        color = raldetecColors.appBlack
    )

    object H3 : H(
        fontSize = 28.sp,
        color = raldetecColors.appBlack
    )

    /**
     * H4 is the only heading with its own line height and letter spacing: it yields 24sp text on a
     * 24sp line with 0.75sp spacing, where the other headings keep H's 32sp line and 0sp spacing.
     */
    object H4 : H(
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp,
        fontSize = 24.sp,
        letterSpacing = 0.75.sp,
        color = raldetecColors.appBlack
    )

    object H5 : H(
        fontSize = 18.sp,
        color = raldetecColors.appBlack
    )

    object H6 : H(
        fontSize = 16.sp,
        color = raldetecColors.appBlack
    )

    object Footnote1 : Footnote(
        fontSize = 12.sp,
        color = raldetecColors.greyMedium
    )

    object Footnote2 : Footnote(
        fontFamily = FontFamily.Default,
        fontSize = 12.sp,
        color = raldetecColors.greyMedium
    )

    object Footnote3 : Footnote(
        fontSize = 10.sp,
        color = raldetecColors.greyMedium
    )

    object Body2 : Body(
        fontSize = 16.sp,
        color = raldetecColors.appBlack
    )

    object Body1 : Body(
        fontFamily = FontFamily.Default,
        fontSize = 16.sp,
        color = raldetecColors.appBlack
    )

    object Caption1 : Caption(
        fontFamily = FontFamily.Default,
        color = raldetecColors.appBlack
    )

    object Caption2 : Caption(
        fontFamily = FontFamily.Default,
        color = raldetecColors.appBlack
    )

    /**
     * PaybackLight takes Payback's 28sp size and line height, so it differs from PaybackHeading
     * only in letter spacing (0sp versus 1sp).
     */
    object PaybackLight : Payback(
        fontFamily = FontFamily.Default,
        color = raldetecColors.paybackBlue
    )

    object PaybackHeading : Payback(
        fontFamily = FontFamily.Default,
        fontSize = 28.sp,
        letterSpacing = 1.sp,
        color = raldetecColors.paybackBlue
    )

    /**
     * These are plain vals, so each textStyle getter runs once per instance and later reads return
     * the stored TextStyle instead of building a new one.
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
