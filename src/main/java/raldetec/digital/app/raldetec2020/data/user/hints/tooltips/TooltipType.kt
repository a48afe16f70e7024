package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

/**
 * The tab-bar tooltips of the overview.
 */
enum class TooltipType {
    TabBarBenefits,
    TabBarCheckout,
    TabBarCheckoutWithPayment,
}
