/*
 * Declares an exception without a message; unlike MaxActivationByUserCouponException, it does not
 * implement ValuePhoneException.
 */
package de.raldetec.data.rest

class MaxActivationGlobalCouponException : Exception()
