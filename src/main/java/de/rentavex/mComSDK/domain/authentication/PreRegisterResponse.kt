/*
 * Holds pre-registration results, including the FIDO2 public-key credential creation options and
 * their identifiers.
 */
package de.rentavex.mComSDK.domain.authentication

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions

class PreRegisterResponse {
    /**
     * Nullable and read-only outside this class, so check it before use.
     */
    var publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptions? = null
        private set
    val applicationId: String = ""
    val credentialNickname: String = ""
    val username: String = ""
    val requestId: String = ""
}
