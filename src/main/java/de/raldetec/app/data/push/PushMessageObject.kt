/*
 * Maps a push notification URI to a typed target. The "ot" query parameter selects one of nine
 * sealed variants. Five of those variants also need the "oid" parameter to parse as an Int.
 */
package de.raldetec.app.data.push

import android.net.Uri

sealed interface PushMessageObject {

    data class Offer(val id: Int) : PushMessageObject

    data class News(val id: Int) : PushMessageObject

    data class GiftCertificate(val id: Int) : PushMessageObject

    data class Coupon(val id: Int) : PushMessageObject

    data object StatusOverview : PushMessageObject

    data object OfferList : PushMessageObject

    data class Receipt(val id: Int) : PushMessageObject

    data object CouponList : PushMessageObject

    data object Authentication : PushMessageObject

    companion object {

        fun fromUriOrNull(uri: Uri): PushMessageObject? {
            // An unknown or missing "ot" gives null. An id-bearing type whose "oid" is absent or
            // non-numeric (for example ot=COUPON&oid=abc) also gives null and is not treated as a
            // list screen.
            return when (uri.getQueryParameter("ot")) {
                "OFFER" -> parseObjectId(uri)?.let { Offer(it) }
                "NEWS" -> parseObjectId(uri)?.let { News(it) }
                "GIFTCERTIFICATE" -> parseObjectId(uri)?.let { GiftCertificate(it) }
                "COUPON" -> parseObjectId(uri)?.let { Coupon(it) }
                "STATUS_OVERVIEW" -> StatusOverview
                "OFFER_LIST" -> OfferList
                "RECEIPT" -> parseObjectId(uri)?.let { Receipt(it) }
                "COUPON_LIST" -> CouponList
                "AUTHENTICATION" -> Authentication
                else -> null
            }
        }

        /**
         * toIntOrNull returns null for values beyond Int range, so an oversized id is dropped too.
         */
        private fun parseObjectId(uri: Uri): Int? = uri.getQueryParameter("oid")?.toIntOrNull()
    }
}
