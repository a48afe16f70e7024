/*
 * Declares an exception that uses the given fault text as its message.
 */
package de.raldetec.data.rest

class PaymentRegistrationDeclinedException(faultText: String) : Exception(faultText)
