/*
 * Collects constant test tag strings for the benefits screen, its offer and coupon lists, tabs and
 * other elements, so UI tests can find these composables; TAG_BENEFITS_SCREEN marks the root
 * scaffold of BenefitsScreen.
 */
package raldetec.digital.app.benefits

internal object BenefitsScreenTestTags {
    const val TAG_BENEFITS_SCREEN = "screen_Benefits"
    const val TAG_BENEFITS_EMPTY = "screen_benefits_empty"
    const val TAG_BENEFITS_ERROR = "screen_benefits_error"
    const val TAG_BENEFITS_LIST = "benefits_list"
    const val TAG_OFFERS_SCREEN = "screen_Offers"
    const val TAG_OFFERS_LIST = "offers_list"
    const val TAG_GENUSS_SCREEN = "screen_Genuss"
    const val TAG_GENUSS_BADGE = "genuss_badge"
    const val TAG_TABS = "benefits_tabs"

    const val TAG_RALDETEC_CLAIM = "RaldetecClaim"
    const val TAG_CHANGESHOP_BUTTON = "ChangeShop"
}
