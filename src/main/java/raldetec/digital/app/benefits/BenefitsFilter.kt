package raldetec.digital.app.benefits

import androidx.annotation.StringRes

/**
 * The filter chips above the coupon list, in display order; prio orders filters that are added
 * later.
 */
enum class BenefitsFilter(@StringRes val stringResources: Int, val prio: Int) {
    ALL(R.string.Benefits_Filter_All, 0),
    ACTIVE(R.string.Benefits_Filter_Active, 1),
    ACTIVATABLE(R.string.Benefits_Filter_Activatable, 2),
    GENUSS(R.string.ShopFinder_Filter_GenussPlus, 3),
    PAYBACK(R.string.ShopFinder_Filter_Payback, 4),
    DEUTSCHLANDCARD(R.string.ShopFinder_Filter_DeutschlandCard, 5);

    companion object {
        /**
         * The filter saved under its name, or null for a name no filter has.
         */
        fun parse(name: String): BenefitsFilter? = values().firstOrNull { it.name == name }
    }
}
