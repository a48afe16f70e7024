/*
 * Declares an exception without a message and with an empty class body.
 */
package de.raldetec.data.rest

class ReceiptNotFoundException : Exception() {
}
