/*
 * Reports a customer details outcome as a status flag, an optional error code and a
 * module-internal JWT.
 */
package de.rentavex.mComSDK.domain.response

import de.rentavex.mComSDK.domain.MComJwt
import de.rentavex.mComSDK.enums.ErrorCodes

class CustomerDetailsResponse {
    var responseStatus: Boolean = false
        private set
    var error: ErrorCodes? = null
        private set
    internal var jwt: MComJwt? = null
        private set
}
