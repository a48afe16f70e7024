/*
 * Loads the native ssoKeys library on first use and exposes a secret from native code.
 */
package raldetec.digital.usermanagement.data.sso

import de.jensklingenberg.ccrit.NativeSecret

object SsoConfig {
    init {
        System.loadLibrary("ssoKeys")
    }

    @NativeSecret(secret = "A3cqVnPYEFni0LVUApkuUA==")
    external fun getRefreshTokenSecret(): String
}
