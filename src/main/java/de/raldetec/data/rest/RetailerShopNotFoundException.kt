/*
 * Declares an exception whose message defaults to empty; the static create factory passes any
 * message, null included, straight to the constructor.
 */
package de.raldetec.data.rest

import kotlin.jvm.JvmStatic

class RetailerShopNotFoundException(message: String? = ""): Exception(message) {

    companion object {
        const val TAG:String = "RetailerShopNotFoundException"

        @JvmStatic
        fun create(exception: String?): RetailerShopNotFoundException {
            return RetailerShopNotFoundException(exception)
        }
    }
}
