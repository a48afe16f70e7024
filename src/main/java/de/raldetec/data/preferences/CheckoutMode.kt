package de.raldetec.data.preferences

/**
 * The checkout tab the user chose last; stored by name.
 */
enum class CheckoutMode {
    Loyalty,
    Payment
}
