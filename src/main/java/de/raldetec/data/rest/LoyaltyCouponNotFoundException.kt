/*
 * Declares a plain exception type with no message and no added members.
 */
package de.raldetec.data.rest

class LoyaltyCouponNotFoundException : Exception()
