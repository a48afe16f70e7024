/*
 * Mutable, module-internal result of manual IBAN entry and AVS, with its status and error codes.
 */
package de.rentavex.mComSDK.domain.response

import de.rentavex.mComSDK.enums.ValidationResponseStatus

internal class ManualIbanEntryAndAvsSDKResponse {
    var bic: String? = null
    var bankName: String? = null
    var responseStatus: ValidationResponseStatus = ValidationResponseStatus.OK
    /**
     * Starts empty but is nullable, so readers must handle null.
     */
    var errorCodes: MutableList<String>? = ArrayList()
    var applicationId: String = ""
    var paymentRegId: String = ""
    var maskedIBAN: String = ""
}
