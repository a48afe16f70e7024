/*
 * One bank entry with ID, name, BIC and bank_code; icon and errorResponse are reassignable and
 * start as null.
 */
package de.rentavex.mComSDK.domain

internal class Institution {
    val id: String = ""
    val name: String = ""
    val bic: String = ""
    val bank_code: String = ""
    var icon: InstitutionIcon? = null
    var errorResponse: ErrorResponse? = null
}
