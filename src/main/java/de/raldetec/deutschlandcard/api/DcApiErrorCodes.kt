/*
 * Names the error codes DcApiException handles; DEFAULT is the code used when none is given.
 */
package de.raldetec.deutschlandcard.api

object DcApiErrorCodes {
    const val DEFAULT = -1
    const val NO_COUPONS_AVAILABLE = 0
    const val NOT_AUTHORIZED = 98
    const val DATA_PROTECTION_FORM_NOT_ACCEPTED = 74
}
