/*
 * Declares an exception type without a message and with an empty class body.
 */
package de.raldetec.data.rest

class UserBlockedException : Exception() {
}
