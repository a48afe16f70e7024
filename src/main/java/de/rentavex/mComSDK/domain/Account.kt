/*
 * Holds one bank account's identifiers; the val strings start empty, and only icon and
 * errorResponse can be reassigned.
 */
package de.rentavex.mComSDK.domain

internal class Account {
    val bic: String = ""
    val maskedIBAN: String = ""
    val bankName: String = ""

    var icon: InstitutionIcon? = null
    var errorResponse: ErrorResponse? = null
}
