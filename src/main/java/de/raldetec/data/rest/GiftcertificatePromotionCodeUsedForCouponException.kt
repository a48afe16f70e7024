/*
 * Declares an exception without a message that implements the ValuePhoneException marker
 * interface.
 */
package de.raldetec.data.rest

class GiftcertificatePromotionCodeUsedForCouponException : Exception(), ValuePhoneException
