/*
 * Reports registration success, read-only to callers, with the resulting identifiers and access
 * token.
 */
package de.rentavex.mComSDK.domain.authentication

class RegisterResponse {
    var successfullyCompleted: Boolean = false
        private set
    val applicationId: String = ""
    val customerId: String = ""
    val deviceId: String = ""
    val accessToken: String = ""
}
