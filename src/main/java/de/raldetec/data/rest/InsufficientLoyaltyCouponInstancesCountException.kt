package de.raldetec.data.rest

/**
 * This exception is only relevant for Loyalty Coubons
 */
class InsufficientLoyaltyCouponInstancesCountException : Exception(), ValuePhoneException {
}
