/*
 * Supplies every AppColors value. Only the four constructor colours vary between themes; all other
 * colours are fixed. The gradient is built from the constructor values, and the benefit colour
 * schemes are built lazily from two helpers, scheme() and content(). Each brand scheme starts from
 * one shared activation scheme and uses copyWith to swap in the brand colour. The Material colour
 * sets are rebuilt on every read from the same fields.
 */
package raldetec.digital.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * The app's colour set. It is a plain class, so it can also be built outside composition
 * (presenters, draw code); the themes of ThemeData differ only in their background and the colour
 * drawn on it.
 */
open class ThemeColors(
    override val background: Color = Color(0xFFFFFFFF),
    override val onBackground: Color = Color(0xFF1D1D1B),
    override val backgroundGradientStart: Color = background,
    override val backgroundGradientEnd: Color = background,
) : AppColors {
    override val appPrimary = Color(0xFFD6001C)
    override val appPrimaryActive = Color(0xFFA80016)
    override val appHighlight = Color(0xFF00965E)
    override val dcPurple = Color(0xFF5A2D82)
    override val dcYellow = Color(0xFFFFD500)
    override val error = Color(0xFFD0021B)
    override val green = Color(0xFF2E9A47)
    override val greyMedium = Color(0xFF6E6E6E)
    override val greyLight = Color(0xFFB4B4B4)
    override val greyLighter = Color(0xFFDCDCDC)
    override val greyWhite = Color(0xFFF5F5F5)
    override val nearYouBadgeStart = Color(0xFF2E9A47)
    override val nearYouBadgeEnd = Color(0xFF5DBB63)
    override val paybackBlue = Color(0xFF0046AA)
    override val paybackLightBlue = Color(0xFFE5ECF6)
    override val paybackGold = Color(0xFFB08D3C)
    override val red = Color(0xFFD0021B)
    override val tabbedContentBG = Color(0xFFFFFFFF)
    override val tabbedContentLabelActive = Color(0xFF1D1D1B)
    override val tabbedContentLabelNotActive = Color(0xFF6E6E6E)
    override val underline = Color(0xFFD6001C)
    override val white = Color(0xFFFFFFFF)
    override val shadowColor = Color(0x33000000)
    override val tooltip = Color(0xFF1D1D1B)
    override val loyaltyCurrentStatusBackground = Color(0xFFFCE531)
    override val loyaltyCurrentStatusTextColor = Color(0xFF1D1D1B)
    override val loyaltyIntroCheckColor = Color(0xFF2E9A47)
    override val voucherGreen = Color(0xFF2E9A47)
    override val receiptsDetailBg = Color(0xFFF5F5F5)
    override val receiptsSectionHeaderBg = Color(0xFFEBEBEB)
    override val chipLabel = Color(0xFF1D1D1B)
    override val chipLabelActive = Color(0xFFFFFFFF)
    override val chipBackground = Color(0xFFEBEBEB)
    override val chipBackgroundActive = Color(0xFF1D1D1B)
    override val messageCardBackground = Color(0xFF1D1D1B)
    override val messageCardText = Color(0xFFFFFFFF)
    override val popupBackground = Color(0xFFFFFFFF)
    override val textUnderline = Color(0xFFD6001C)
    override val offerShoppingListIcon = Color(0xFF1D1D1B)
    override val snackBarColor = Color(0xFF1D1D1B)
    override val receiptsOverviewScreenBg = Color(0xFFF5F5F5)
    override val receiptsOverviewEmptyScreenBg = Color(0xFFFFFFFF)
    override val receiptsFooterTextColor = Color(0xFF6E6E6E)
    override val collapsingToolbarIconColor = Color(0xFF1D1D1B)
    override val paymentCheckoutCardStart = Color(0xFFF8D748)
    override val paymentCheckoutCardEnd = Color(0xFFFBEA64)
    override val settingsHeaderBg = Color(0xFFF5F5F5)
    override val appBlack = Color(0xFF1D1D1B)
    /**
     * Uses the constructor's gradient values. When they are not passed, both ends default to
     * background, which gives a flat gradient.
     */
    override val gradientColors = GradientColors(backgroundGradientStart, backgroundGradientEnd)
    override val goldGradient = GradientColorsQuadruple(
        Color(0xFFB08D3C), Color(0xFFE3C77A), Color(0xFFC9A24E), Color(0xFF9C7A2E)
    )

    /** White at alpha 0x80 (half transparent). */
    val white50 = Color(0x80FFFFFF)

    /**
     * Reads white, appHighlight, greyMedium, appPrimary, appPrimaryActive and greyLighter. Kotlin
     * runs property initializers from top to bottom, so this must stay below those declarations.
     */
    private val defaultActivation = BenefitActivationColorScheme(
        textColor = white,
        textColorActivated = appHighlight,
        textColorInProgress = white,
        textColorDisabled = greyMedium,
        background = appPrimary,
        backgroundActivated = white,
        backgroundInProgress = appPrimaryActive,
        backgroundDisabled = greyLighter,
        buttonBorderColor = appPrimary,
    )

    /**
     * Bundles tags, content and activation into a BenefitColorScheme. By default it uses the
     * shared activation scheme and a single tag scheme in white, appPrimary and appPrimaryActive.
     * Tags are nullable, so a caller may pass null for no tag colours.
     */
    private fun scheme(
        content: BenefitContentColorScheme,
        activation: BenefitActivationColorScheme = defaultActivation,
        tags: List<BenefitTagColorScheme>? = listOf(BenefitTagColorScheme(white, appPrimary, appPrimaryActive)),
    ) = BenefitColorScheme(tags, content, activation)

    /**
     * Wraps start and end in a GradientColors and passes secondary into two slots. appHighlight is
     * always the sixth value, and border is null unless given. Example: content(voucherGreen,
     * green, text = white, secondary = white) gives a green gradient with white in the text slot
     * and both secondary slots.
     */
    private fun content(
        start: Color,
        end: Color,
        text: Color = appBlack,
        secondary: Color = greyMedium,
        border: GradientColorsQuadruple? = null,
    ) = BenefitContentColorScheme(GradientColors(start, end), text, secondary, secondary, appHighlight, border)

    /**
     * Each lazy scheme is created on its first read and then reused by this instance.
     */
    override val couponColorScheme by lazy { scheme(content(white, greyGradientEnd)) }
    override val brandLotteryCouponColorScheme by lazy { scheme(content(yellowGradientStart, yellowGradientEnd)) }
    /**
     * The activation keeps white text and the grey disabled colours from the default. It moves the
     * background, in-progress background, border and activated text to paybackBlue. The tag uses
     * paybackBlue where the default uses appPrimary and appPrimaryActive.
     */
    override val paybackCouponColorScheme by lazy {
        scheme(
            content(white, paybackLightBlue),
            defaultActivation.copyWith(background = paybackBlue, backgroundInProgress = paybackBlue, buttonBorderColor = paybackBlue, textColorActivated = paybackBlue),
            listOf(BenefitTagColorScheme(white, paybackBlue, paybackBlue)),
        )
    }
    /**
     * Same pattern as payback, in paybackGold, and the content also gets the four-colour
     * goldGradient as its border.
     */
    override val paybackGoldCouponColorScheme by lazy {
        scheme(
            content(white, greyGradientEnd, border = goldGradient),
            defaultActivation.copyWith(background = paybackGold, backgroundInProgress = paybackGold, buttonBorderColor = paybackGold, textColorActivated = paybackGold),
            listOf(BenefitTagColorScheme(white, paybackGold, paybackGold)),
        )
    }
    /**
     * Keeps the default activation but replaces the content and tags. The card is a green gradient
     * with white text, and the tag uses voucherGreen and white.
     */
    override val voucherColorScheme by lazy {
        scheme(content(voucherGreen, green, text = white, secondary = white), tags = listOf(BenefitTagColorScheme(voucherGreen, white, white)))
    }
    /**
     * Same pattern as payback, in dcPurple, with a tag in dcPurple and dcYellow.
     */
    override val dcCouponColorScheme by lazy {
        scheme(
            content(white, greyGradientEnd),
            defaultActivation.copyWith(background = dcPurple, backgroundInProgress = dcPurple, buttonBorderColor = dcPurple, textColorActivated = dcPurple),
            listOf(BenefitTagColorScheme(dcPurple, dcYellow, dcYellow)),
        )
    }

    /**
     * A getter, so every read builds a new Colors object from the current fields.
     */
    override val lightColors: Colors
        get() = lightColors(
            primary = appPrimary,
            primaryVariant = appPrimaryActive,
            secondary = appHighlight,
            background = background,
            surface = white,
            error = error,
            onBackground = onBackground,
            onSurface = appBlack,
        )
    /**
     * Sets only primary, primaryVariant, secondary and error. Every other slot, background
     * included, keeps Material's darkColors defaults.
     */
    override val darkColors: Colors
        get() = darkColors(
            primary = appPrimary,
            primaryVariant = appPrimaryActive,
            secondary = appHighlight,
            error = error,
        )
}

/**
 * Only these four fields can change. The other five are copied from the receiver, and each default
 * is the receiver's own value, so naming only background changes only that one field.
 */
private fun BenefitActivationColorScheme.copyWith(
    background: Color = this.background,
    backgroundInProgress: Color = this.backgroundInProgress,
    buttonBorderColor: Color = this.buttonBorderColor,
    textColorActivated: Color = this.textColorActivated,
) = BenefitActivationColorScheme(
    textColor, textColorActivated, textColorInProgress, textColorDisabled,
    background, backgroundActivated, backgroundInProgress, backgroundDisabled, buttonBorderColor
)
