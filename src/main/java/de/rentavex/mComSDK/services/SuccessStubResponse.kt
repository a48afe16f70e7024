/*
 * Returns a fixed JSON success body without making any network request.
 */
package de.rentavex.mComSDK.services

class SuccessStubResponse {

        suspend operator fun invoke(): String {
            return """{ "responseStatus": "SUCCESS" }"""
        }
}
