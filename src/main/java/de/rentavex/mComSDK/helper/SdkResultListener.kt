/*
 * Receives the outcome of the SDK flow as strings: success, error or cancel.
 */
package de.rentavex.mComSDK.helper

interface SdkResultListener {
    fun onSuccess(result: String)
    fun onError(error: String)
    fun onCancel(result: String)
}
