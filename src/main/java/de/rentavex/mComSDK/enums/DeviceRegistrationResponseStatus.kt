/*
 * Outcome of a device registration, either a failure or a success.
 */
package de.rentavex.mComSDK.enums

enum class DeviceRegistrationResponseStatus{
    FAILURE,
    SUCCESS;
}
