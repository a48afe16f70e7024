package de.raldetec.app.data.biometric

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.crypto.Cipher

/**
 * Callers first get a cipher, let the BiometricPrompt authorize it, and only then pass it to
 * encryptPin or decryptPin. A cipher that has not been authorized cannot encrypt or decrypt.
 */
interface BiometricDataSource {
    /**
     * Erstellt ein neues [Cipher] zum Verschlüsseln eines Pins.
     *
     * Erstellt einen neuen Key und speichert diesen im Android Keystore. Bei dem Key
     * handelt es sich um einen AES-Key, welcher für Biometrie authentifiziert wird. Der Key muss
     * vom [BiometricPrompt] authorisiert werden, um im [Cipher] verwendet werden zu können. Dieses
     * Cipher kann dann an den [BiometricPrompt] übergeben werden, um die Nutzung anschliessend gegen
     * die Biometrie erfolgreich autorisieren zu lassen. Erst dann kann der Pin
     * verschlüsselt werden.
     *
     * @return das [Cipher], muss mit [BiometricPrompt] authorisiert werden.
     */
    fun createCipherForEncryption(): Cipher?

    /**
     * Erstellt ein [Cipher], welches auf der Initialisierung des bereits erzeugten Keys beruht. Via
     * [BiometricPrompt] kann das Cipher anschliessend authorisiert werden
     */
    fun createCipherForDecryption(): Cipher?

    /**
     * Entschlüsselt den gespeicherten Biometrie-Pin und löst den [Single] mit diesem Pin auf.
     *
     * Das angegebene [Cipher] muss vom [BiometricPrompt] zum Entschlüsseln authorisiert sein. Ist
     * das Cipher nicht authorisiert, oder es fehlt ein in den Preferences abgelegter Pin, wird es
     * mit e. entsprechenden Error quittiert.
     *
     * @param authorizedCipher das authorisierte [Cipher] zum Entschlüsseln des Pins
     */
    fun decryptPin(authorizedCipher: Cipher): Single<String>

    /**
     * Verschlüsselt den angegebenen [pin] und speichert diesen ab.
     *
     * @param authorizedCipher das authorisierte [Cipher] zum Verschlüsseln des Pins
     * @param pin der zu speichernde Pin
     */
    fun encryptPin(authorizedCipher: Cipher, pin: String): Completable

    /**
     * Löscht den gespeicherten verschlüsselten Pin und deaktiviert die Biometrie
     */
    fun deleteBiometricPin()

    /**
     * Speichert den Zustand der letzten Biometrie-Alert-Anzeige (sofern der User bereits einmal statt
     * dem Prompt nach einem Pin gefragt wurde)
     *
     * @param biometricAuthAlertState der [BiometricAuthAlertState]
     */
    fun setBiometricAuthAlertState(biometricAuthAlertState: BiometricAuthAlertState)

    /**
     * Liefert den Zustand der letzten Biometrie-Alert-Anzeige (sofern der User bereits einmal statt
     * dem Prompt nach einem Pin gefragt wurde)
     *
     * @return der [BiometricAuthAlertState]
     */
    fun getBiometricAuthAlertState(): BiometricAuthAlertState

    /**
     * Prüft, ob die Biometrie-Authorisierung für den Pin aktiviert ist
     *
     * @return `true`, wenn Biometrie aktiv, sonst `false`
     */
    fun isBiometricPinEnabled(): Boolean

    /**
     * Prüft, ob der Nutzer die Biometrie richtig eingerichtet hat
     *
     * @return `true`, wenn die Biometrie-Authorisierung unterstützt wird.
     */
    fun supportsBiometricPrompt(): Boolean
}
