/*
 * Declares an exception without a message that implements the ValuePhoneException marker.
 */
package de.raldetec.data.rest

class MaxActivationByUserCouponException : Exception(), ValuePhoneException
