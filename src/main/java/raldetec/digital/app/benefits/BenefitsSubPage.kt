package raldetec.digital.app.benefits

/**
 * The pages of the benefits tab; deeplink is the destination name that opens the page.
 */
enum class BenefitsSubPage(val deeplink: String) {
    OFFERS("offers"),
    COUPONS("genuss"),
}
