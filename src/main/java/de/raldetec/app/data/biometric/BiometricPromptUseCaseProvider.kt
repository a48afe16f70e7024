/*
 * Shows a BiometricPrompt that authorizes one Cipher, wrapped in a CryptoObject, and passes the
 * prompt's result on to the caller's AuthCallback. The two showPrompt overloads differ only in
 * whether the prompt is bound to a Fragment or to a FragmentActivity. Each call builds a new
 * BiometricPrompt, so no prompt or callback state is kept between calls. On success, the
 * AuthenticationResult handed to the AuthCallback carries the authorized cipher, which can then be
 * used for encryptPin or decryptPin.
 */
package de.raldetec.app.data.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import de.raldetec.app.util.MainThreadExecutor

import javax.crypto.Cipher

class BiometricPromptUseCaseProvider : BiometricPromptUseCase {

    override fun showPrompt(
        fragment: Fragment,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        authCallback: BiometricPromptUseCase.AuthCallback
    ) {
        val authenticationCallback = createCallback(authCallback)
        // BiometricPrompt runs its callbacks on the executor given here, so the AuthCallback
        // methods run on the MainThreadExecutor, not on the caller's thread.
        BiometricPrompt(fragment, MainThreadExecutor(), authenticationCallback).authenticate(
            promptInfo,
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    override fun showPrompt(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        authCallback: BiometricPromptUseCase.AuthCallback
    ) {
        val authenticationCallback = createCallback(authCallback)
        BiometricPrompt(activity, MainThreadExecutor(), authenticationCallback).authenticate(
            promptInfo,
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    /**
     * Adapts the library's abstract callback class to the plain AuthCallback interface by
     * forwarding each event unchanged, error code and message included.
     */
    fun createCallback(authCallback: BiometricPromptUseCase.AuthCallback): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                authCallback.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                authCallback.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                authCallback.onAuthenticationSucceeded(result)
            }
        }
}
