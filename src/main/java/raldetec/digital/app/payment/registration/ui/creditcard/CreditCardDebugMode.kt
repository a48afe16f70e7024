package raldetec.digital.app.payment.registration.ui.creditcard

/**
 * Marks view models whose card form can be filled with test cards from the developer menu.
 */
interface CreditCardDebugMode
