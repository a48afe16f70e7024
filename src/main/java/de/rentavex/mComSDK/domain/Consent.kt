/*
 * Consent record for one bank; its strings start empty, while icon and errorResponse are
 * reassignable and null by default.
 */
package de.rentavex.mComSDK.domain

internal class Consent {
    val bankName: String = ""
    val bic: String = ""
    val paymentRegId: String = ""
    val location: String = ""

    var icon: InstitutionIcon? = null
    var errorResponse: ErrorResponse? = null
}
