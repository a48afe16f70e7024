/*
 * Holds IDs, a token, an account list that is fixed but mutable, and an optional error.
 */
package de.rentavex.mComSDK.domain

internal class ConsentStatus {
    val paymentRegId: String = ""
    val applicationId: String = ""
    val token: String = ""
    val accounts = ArrayList<Account>()

    var errorResponse: ErrorResponse? = null
}
