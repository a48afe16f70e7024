package raldetec.digital.app.raldetec2020.ui.checkout

/**
 * What the checkout screen shows: the loyalty card or the payment code.
 */
enum class CheckoutScreenMode {
    Loyalty,
    Payment,
}
