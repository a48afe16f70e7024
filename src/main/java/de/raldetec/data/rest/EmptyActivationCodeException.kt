/*
 * Declares an exception without a message, marked with the ValuePhoneException interface.
 */
package de.raldetec.data.rest

class EmptyActivationCodeException: Exception(), ValuePhoneException
