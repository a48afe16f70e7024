package de.raldetec.app.ui.checkout

/**
 * Which code the checkout screen shows.
 */
enum class CheckoutCodeMode {
    NONE,
    GENUSS,
    PAYMENT,
    CHECKOUT,
    CANCELLATION
}
