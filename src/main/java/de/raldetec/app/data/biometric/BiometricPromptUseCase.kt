package de.raldetec.app.data.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import javax.crypto.Cipher

/**
 * Lets callers start the prompt without creating BiometricPrompt themselves, so it can be replaced
 * in tests.
 */
interface BiometricPromptUseCase {
    /**
     * Startet den [BiometricPrompt] zur Authorisierung des angegebenen [Cipher].
     *
     * @param fragment dasjenige [Fragment], von bzw. innerhalb dessen der BiometricPrompt erstellt
     * werden soll
     * @param promptInfo die Parameter für den Prompt, z. B. Titel, Beschreibung etc.
     * @param cipher das zu autorisierende Cipher
     * @param authCallback ein [AuthCallback] für die Auswertung der Authorisierung
     */
    fun showPrompt(
        fragment: Fragment,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        authCallback: AuthCallback
    )

    /**
     * Startet den [BiometricPrompt] zur Authorisierung des angegebenen [Cipher].
     *
     * @param activity diejenige [FragmentActivity], von bzw. innerhalb derer der BiometricPrompt
     * erstellt werden soll
     * @param promptInfo die Parameter für den Prompt, z. B. Titel, Beschreibung etc.
     * @param cipher das zu autorisierende Cipher
     * @param authCallback ein [AuthCallback] für die Auswertung der Authorisierung
     */
    fun showPrompt(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        authCallback: AuthCallback
    )

    /**
     * Callback-Klasse für die Auswertung, ob ein [Cipher] erfolgreich authentifiziert wurde.
     */
    interface AuthCallback {
        // Reports a terminal outcome, such as a cancel or a lockout. The prompt is gone after
        // this.
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)
        // A single biometric attempt was rejected. The prompt stays open and the user may retry.
        fun onAuthenticationFailed()
        // result.cryptoObject carries the cipher, which is now authorized for use.
        fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
    }
}
