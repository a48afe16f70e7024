/*
 * Exposes the current device, node and session ids, plus ways to store a device id and start a new
 * session.
 */
package de.raldetec.data.session

interface SessionInfoProvider {
    val deviceId: String
    val nodeId: String?
    val sessionId: String
    fun storeDeviceId(deviceId: String)
    fun startNewSession()

    companion object {
        const val DEVICE_ID_PARAMETER_KEY = "dId"
        const val SESSION_ID_PARAMETER_KEY = "sessionId"
    }
}
