/*
 * Exposes a verification token secret read through native functions from a library loaded when the
 * object first initializes.
 */
package raldetec.digital.usermanagement.ui.payback

import de.jensklingenberg.ccrit.NativeSecret

/**
 * Class for native secrets added via NDK.
 */
object ClientSecret {

    /**
     * Calls into native code on each access, always the Prod variant.
     */
    val verificationTokenSecret: String
        get() {
            return getVerificationTokenSecretRaldetecProd()
        }

    init {
        // Must run before any external call; otherwise the JVM throws UnsatisfiedLinkError.
        System.loadLibrary("user-managementKeys")
    }

    @NativeSecret(
        secret = "<VERIFICATION_TOKEN_SECRET_PROD>"
    )
    external fun getVerificationTokenSecretRaldetecProd(): String

    @NativeSecret(
        secret = "<VERIFICATION_TOKEN_SECRET_TEST>"
    )
    external fun getVerificationTokenSecretRaldetecTest(): String
}
