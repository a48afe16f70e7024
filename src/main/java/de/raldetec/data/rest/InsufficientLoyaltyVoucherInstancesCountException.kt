/*
 * Declares an exception without a message, marked by the ValuePhoneException interface.
 */
package de.raldetec.data.rest

class InsufficientLoyaltyVoucherInstancesCountException : Exception(), ValuePhoneException
