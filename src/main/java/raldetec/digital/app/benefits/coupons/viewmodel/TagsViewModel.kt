/*
 * Derives a coupon tag's label, an optional label resource, its visibility and its color scheme
 * from the discount type. The scheme list is read during composition and indexed by type, so it
 * must hold at least four entries.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable

import de.raldetec.app.R
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.DiscountType.ABSOLUTE
import de.raldetec.sdk.DiscountType.APP_PRICE
import de.raldetec.sdk.DiscountType.BRAND_LOTTERY
import de.raldetec.sdk.DiscountType.CUSTOM
import de.raldetec.sdk.DiscountType.DISCOUNT
import de.raldetec.sdk.DiscountType.FIXED_PRICE
import de.raldetec.sdk.DiscountType.FREE
import de.raldetec.sdk.DiscountType.INFO
import de.raldetec.sdk.DiscountType.PERCENTAGE
import de.raldetec.sdk.DiscountType.UNKNOWN
import de.raldetec.util.StringUtils

import raldetec.digital.theme.BenefitTagColorScheme

class TagsViewModel(
    private val coupon: Coupon,
    private val colorSchemes: @Composable () -> List<BenefitTagColorScheme>
) {
    /**
     * Types without a branch here, such as FREE, UNKNOWN or BRAND_LOTTERY, get empty text. FREE
     * shows textId instead.
     */
    val text: String = when (coupon.discountType) {
        ABSOLUTE -> StringUtils.getLabelEuroFormat(coupon.discountValue, true)
        PERCENTAGE -> StringUtils.getPercentLabelFormat(coupon.discountValue)
        DISCOUNT, INFO, CUSTOM -> coupon.customLabel
        FIXED_PRICE,
        APP_PRICE -> StringUtils.formatEuro(coupon.discountValue, false)
        else -> ""
    }

    val textId: Int? = if (coupon.discountType == FREE) {
        R.string.Overview_Bonus_GenussPlus_Coupon_Free
    } else null

    val isAppPriceCoupon: Boolean = coupon.discountType == APP_PRICE
    /**
     * True for every discount type except UNKNOWN and BRAND_LOTTERY.
     */
    val tagsVisible: Boolean = DiscountType.entries
        .filter { it != UNKNOWN && it != BRAND_LOTTERY }
        .contains(coupon.discountType)

    @Composable
    fun colorScheme(): BenefitTagColorScheme = with(colorSchemes()) {
        // Index 0 serves absolute, percentage, discount and any other type. FREE uses 1, custom
        // and info use 2, and the price types use 3.
        when (coupon.discountType) {
            ABSOLUTE,
            PERCENTAGE,
            DISCOUNT -> this[0]

            FIXED_PRICE,
            APP_PRICE -> this[3]

            CUSTOM,
            INFO -> this[2]

            FREE -> this[1]
            else -> this[0]
        }
    }

    @Composable
    fun appPriceTagColorScheme(): BenefitTagColorScheme = colorSchemes()[0]
}
