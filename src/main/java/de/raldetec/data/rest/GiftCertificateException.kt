/*
 * Declares an exception with an optional message (default empty) and a networkError flag (default
 * false); the static create factory sets only the message, so networkError stays false.
 */
package de.raldetec.data.rest

import kotlin.jvm.JvmStatic

class GiftCertificateException(
        message: String? = "",
        val networkError: Boolean = false
) : Exception(message) {

    companion object {
        const val TAG:String = "GiftCertificateException"

        @JvmStatic
        fun create(exception: String?): GiftCertificateException {
            return GiftCertificateException(exception)
        }
    }
}
