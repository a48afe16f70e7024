/*
 * Error kinds reported by device registration status and reset responses.
 */
package de.rentavex.mComSDK.domain.error

enum class DeviceRegistrationError {
    INVALID_CUSTOMER_ID,
    DEVICE_NOT_ENROLLED,
    UNEXPECTED_ERROR
}
