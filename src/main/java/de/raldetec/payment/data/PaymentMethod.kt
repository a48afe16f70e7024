/*
 * Lists payment methods, each with a type string equal to its name.
 */
package de.raldetec.payment.data

/**
 * Supported payment methods
 */
enum class PaymentMethod(val type : String)
{
    IBAN("IBAN"),
    CREDIT_CARD("CREDIT_CARD"),
    UNDEFINED("UNDEFINED")
}
