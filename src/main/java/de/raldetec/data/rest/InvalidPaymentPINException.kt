/*
 * Declares a plain exception with no message and no extra state.
 */
package de.raldetec.data.rest

class InvalidPaymentPINException : Exception()
