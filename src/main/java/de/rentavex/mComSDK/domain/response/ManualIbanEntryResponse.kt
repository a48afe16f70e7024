/*
 * Public manual IBAN entry result; the BIC and bank name are nullable and read-only to callers.
 */
package de.rentavex.mComSDK.domain.response

class ManualIbanEntryResponse {
    var bic: String? = null
        private set
    var bankName: String? = null
        private set
    val applicationId: String = ""
    val paymentRegId: String = ""
    val maskedIban: String = ""
}
