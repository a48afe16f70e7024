/*
 * Reports device registration status, an optional error code and the device id.
 */
package de.rentavex.mComSDK.domain.response

import de.rentavex.mComSDK.domain.error.DeviceRegistrationError
import de.rentavex.mComSDK.enums.DeviceRegistrationResponseStatus

class DeviceRegistrationStatusResponse {
    var errorCode: DeviceRegistrationError? = null
    /**
     * Defaults to SUCCESS until reassigned, independently of errorCode.
     */
    var responseStatus: DeviceRegistrationResponseStatus = DeviceRegistrationResponseStatus.SUCCESS
    val deviceId: String = ""
}
