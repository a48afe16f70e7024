/*
 * Opens a connection to baseUrlAvs with /consent-authorization appended.
 */
package de.rentavex.mComSDK.services

import java.net.URL

class OpenConsentAuthConnectionLambda() {
    suspend operator fun invoke() = URL("$baseUrlAvs/consent-authorization").openConnection()
}
