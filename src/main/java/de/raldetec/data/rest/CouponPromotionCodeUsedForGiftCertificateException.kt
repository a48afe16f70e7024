/*
 * Declares an exception without a message that also carries the ValuePhoneException marker.
 */
package de.raldetec.data.rest

class CouponPromotionCodeUsedForGiftCertificateException : Exception(), ValuePhoneException
