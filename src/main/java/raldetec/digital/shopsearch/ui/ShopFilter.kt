package raldetec.digital.shopsearch.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import raldetec.digital.shop.search.R

/**
 * The shop categories a user can filter the shop search by, with their name and icon.
 */
enum class ShopFilter(@StringRes val displayName: Int, @DrawableRes private val icon: Int) {
    RALDETEC_PAY(R.string.ShopFinder_Filter_RaldetecPay, R.drawable.ic_filter_raldetec_pay),
    GENUSS_PLUS(R.string.ShopFinder_Filter_GenussPlus, R.drawable.ic_filter_genuss_plus),
    SCAN_AND_GO(R.string.ShopFinder_Filter_ScanAndGo, R.drawable.ic_filter_scan_and_go),
    PAYBACK(R.string.ShopFinder_Filter_Payback, R.drawable.ic_filter_payback),
    DEUTSCHLAND_CARD(R.string.ShopFinder_Filter_DeutschlandCard, R.drawable.ic_filter_deutschland_card);

    @DrawableRes
    fun getIcon(): Int = icon
}
