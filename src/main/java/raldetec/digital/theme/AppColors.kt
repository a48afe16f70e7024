/*
 * Declares the color palette a theme must supply: plain colors, two-stop and four-stop gradient
 * holders, color schemes for each kind of benefit, and Material light and dark Colors sets. Most
 * members are abstract, so every implementation must provide them. The few with default getters
 * build a fixed Color on each read and apply unless an implementation overrides them. AppTheme
 * exposes one instance through its colors property, which is how composables reach these values.
 */
package raldetec.digital.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

interface AppColors {
    val appPrimary: Color
    val appPrimaryActive: Color
    val appHighlight: Color
    val background: Color
    val backgroundGradientStart: Color
    val backgroundGradientEnd: Color
    val dcPurple: Color
    val dcYellow: Color
    /**
     * Default getters like this one return a fixed ARGB value whose leading FF byte makes it fully
     * opaque; an implementation may override it with its own color.
     */
    val raldetecYellow get() = Color(0xFFFCE531)
    val raldetecYellowShadow get() = Color(0xFFD5C01D)
    val error: Color
    val green: Color
    val greyMedium: Color
    val greyLight: Color
    val greyLighter: Color
    val greyWhite: Color
    val greyGradientEnd get() = Color(0xFFF3F3F3)
    val nearYouBadgeStart: Color
    val nearYouBadgeEnd: Color
    val paybackBlue: Color
    val paybackLightBlue: Color
    val paybackGold: Color
    val red: Color
    val tabbedContentBG: Color
    val tabbedContentLabelActive: Color
    val tabbedContentLabelNotActive: Color
    /**
     * Each benefit kind gets its own full scheme of tag, content and activation colors, so adding
     * a benefit kind means adding a member here and in every implementation.
     */
    val couponColorScheme: BenefitColorScheme
    val brandLotteryCouponColorScheme: BenefitColorScheme
    val paybackCouponColorScheme: BenefitColorScheme
    val paybackGoldCouponColorScheme: BenefitColorScheme
    val voucherColorScheme: BenefitColorScheme
    val dcCouponColorScheme: BenefitColorScheme
    /**
     * Four-stop gradient, unlike the two-stop GradientColors used elsewhere in this palette.
     */
    val goldGradient: GradientColorsQuadruple
    /**
     * Both transparent defaults are black and differ only in alpha, so a gradient between them
     * fades from partly see-through to fully clear.
     */
    val transparentGradientStart get() = Color(0x66000000)
    val transparentGradientEnd get() = Color(0x00000000)
    val underline: Color
    val white: Color
    val yellowGradientStart get() = Color(0xFFF8D748)
    val yellowGradientEnd get() = Color(0xFFFBEA64)
    val shadowColor: Color
    /**
     * Material Colors sets kept beside the custom palette for light and dark mode.
     */
    val lightColors: Colors
    val darkColors: Colors
    val dotIndicatorActive: Color get() = Color(0xFFFFFFFF)
    /**
     * Same white as the active dot, but with a low alpha byte so the inactive dot is translucent.
     */
    val dotIndicatorInactive: Color get() = Color(0x40FFFFFF)
    val tooltip: Color
    val loyaltyCurrentStatusBackground: Color
    val loyaltyCurrentStatusTextColor: Color
    val loyaltyIntroCheckColor: Color
    val voucherGreen: Color
    val receiptsDetailBg: Color
    val receiptsSectionHeaderBg: Color
    val chipLabel: Color
    val chipLabelActive: Color
    val chipBackground: Color
    val chipBackgroundActive: Color
    val messageCardBackground: Color
    val messageCardText: Color
    val popupBackground: Color
    val textUnderline: Color
    val offerShoppingListIcon: Color
    val snackBarColor: Color
    val receiptsOverviewScreenBg: Color
    val receiptsOverviewEmptyScreenBg: Color
    val receiptsFooterTextColor: Color
    val collapsingToolbarIconColor: Color
    val paymentCheckoutCardStart: Color
    val paymentCheckoutCardEnd: Color
    val onBackground: Color
    val settingsHeaderBg: Color
    val appBlack: Color
    val gradientColors: GradientColors
}
