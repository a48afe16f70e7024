/*
 * Describes a manual IBAN entry failure as an error code with a description.
 */
package de.rentavex.mComSDK.domain.response

class ManualIbanEntryErrorResponse {
    val errorCode: String = ""
    val description: String = ""
}
