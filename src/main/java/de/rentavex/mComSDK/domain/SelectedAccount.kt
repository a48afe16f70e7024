/*
 * Holds the masked and full IBAN with related IDs; all are read-only and empty by default.
 */
package de.rentavex.mComSDK.domain

internal class SelectedAccount {
    val maskedIban: String = ""
    val institutionId: String = ""
    val applicationId: String = ""
    val consentRef: String = ""
    val accountId: String = ""
    val iban: String = ""
}
