/*
 * Returns a fixed JSON text reporting SUCCESS with a constant deviceId.
 */
package de.rentavex.mComSDK.services

class DeviceIdLambda {
    suspend operator fun invoke() : String {
        return "{ \"responseStatus\": \"SUCCESS\", \"deviceId\": \"#DEVICEID#\" }"
    }
}
