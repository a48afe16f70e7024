/*
 * Reports a device registration reset with an optional error code and a status.
 */
package de.rentavex.mComSDK.domain.response

import de.rentavex.mComSDK.domain.error.DeviceRegistrationError
import de.rentavex.mComSDK.enums.DeviceRegistrationResponseStatus

class ResetDeviceRegistrationResponse {
    var errorCode: DeviceRegistrationError? = null
    /**
     * Defaults to SUCCESS until reassigned.
     */
    var responseStatus: DeviceRegistrationResponseStatus = DeviceRegistrationResponseStatus.SUCCESS
}
