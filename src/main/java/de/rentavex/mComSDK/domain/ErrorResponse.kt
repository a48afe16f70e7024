/*
 * Pairs an error code with a description; both are read-only and empty by default.
 */
package de.rentavex.mComSDK.domain

internal class ErrorResponse {
    val errorCode: String = ""
    val description: String = ""
}
