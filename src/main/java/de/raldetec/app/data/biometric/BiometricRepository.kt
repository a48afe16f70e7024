/*
 * Stores a PIN encrypted with an AES/CBC/PKCS7 key from the Android Keystore whose use needs user
 * authentication. Encrypting takes three steps in order: createCipherForEncryption makes a fresh
 * key and a cipher, BiometricPrompt authorizes that cipher, and encryptPin writes the Base64
 * ciphertext and IV to the default SharedPreferences and sets the enabled flag. Decrypting mirrors
 * this: createCipherForDecryption initializes a cipher with the stored IV, the prompt authorizes
 * it, and decryptPin returns the PIN. The same preferences also hold the alert state as an int id.
 */
package de.raldetec.app.data.biometric

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.preference.PreferenceManager

import de.raldetec.util.LogUtil

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.security.cert.CertificateException

class BiometricRepository(val context: Context) : BiometricDataSource {

    /**
     * Set only by createKeyGenerator, which createCipherForEncryption calls just before createKey,
     * the only user of this field.
     */
    private lateinit var keyGenerator: KeyGenerator

    private lateinit var keyStore: KeyStore

    private var preferences: SharedPreferences

    init {
        createKeyStore()
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        private const val KEY_STORE_PROVIDER_ANDROID = "AndroidKeyStore"
        /**
         * Base64 text never contains '#', so splitting on this marker cleanly separates the
         * ciphertext from the IV.
         */
        private const val ENCRYPTION_DATA_SEPARATOR = "#*#"
        private const val KEY_BIO = "BIO"
        private const val KEY_BIO_ENABLED = "BIO_ENABLED"

        const val KEY_BIOMETRIC_AUTH_ALERT_VALUE = "KEY_BIOMETRIC_AUTH_ALERT_VALUE"
    }

    /**
     * Needs both the key from the last createCipherForEncryption and the IV saved by encryptPin;
     * if either is missing or the key was invalidated, the result is null.
     */
    override fun createCipherForDecryption(): Cipher? {
        val cipher = createCipher()
        return if (cipher != null && initCipher(cipher, KEY_BIO, false)) {
            cipher
        } else {
            null
        }
    }

    override fun createCipherForEncryption(): Cipher? {
        // A new key replaces the old one on each call, so a PIN stored earlier can no longer be
        // decrypted until encryptPin runs again.
        createKeyGenerator()
        createKey(KEY_BIO, false)
        val cipher = createCipher()
        return if (cipher != null && initCipher(cipher, KEY_BIO, true)) {
            cipher
        } else {
            null
        }
    }

    override fun decryptPin(authorizedCipher: Cipher): Single<String> {
        return Single.create<String> { subscriber ->
            val pin = loadStoredPin().first
            // The stored value defaults to an empty string, so an empty pin here means encryptPin
            // has never completed or deleteBiometricPin cleared it.
            if (pin.isNotEmpty()) {
                subscriber.onSuccess(decrypt(authorizedCipher, pin))
            } else {
                subscriber.onError(Throwable("encrypted Pin in prefs is empty"))
            }
        }
    }

    /**
     * Removing the keystore entry as well makes a later initCipher fail, because getKey finds no
     * key and the cast to SecretKey throws.
     */
    override fun deleteBiometricPin() = with(preferences.edit()) {
        putBoolean(KEY_BIO_ENABLED, false)
        remove(KEY_BIO)
        apply()
        keyStore.load(null)
        keyStore.deleteEntry(KEY_BIO)
    }

    override fun encryptPin(authorizedCipher: Cipher, pin: String): Completable {
        return Completable.create { subscriber ->
            val params = authorizedCipher.parameters
            // For CBC encryption the keystore chooses a random IV when the cipher is initialized;
            // it is read back here because decryption needs the same IV.
            val spec = params.getParameterSpec(IvParameterSpec::class.java)
            val camac = encrypt(authorizedCipher, pin)
            val bio = camac + ENCRYPTION_DATA_SEPARATOR +
                    Base64.encodeToString(spec.iv, Base64.NO_WRAP)
            with(preferences.edit()) {
                putString(KEY_BIO, bio)
                putBoolean(KEY_BIO_ENABLED, true)
                apply()
            }
            subscriber.onComplete()
        }
    }

    override fun setBiometricAuthAlertState(biometricAuthAlertState: BiometricAuthAlertState) =
        with(preferences.edit()) {
            putInt(KEY_BIOMETRIC_AUTH_ALERT_VALUE, biometricAuthAlertState.id)
            apply()
        }

    /**
     * A missing value and any id with no match both map to INITIAL.
     */
    override fun getBiometricAuthAlertState() = when (preferences.getInt(
        KEY_BIOMETRIC_AUTH_ALERT_VALUE,
        BiometricAuthAlertState.INITIAL.id
    )) {
        BiometricAuthAlertState.INITIAL.id -> BiometricAuthAlertState.INITIAL
        BiometricAuthAlertState.NEVER_SHOW.id -> BiometricAuthAlertState.NEVER_SHOW
        BiometricAuthAlertState.SHOULD_SHOW.id -> BiometricAuthAlertState.SHOULD_SHOW
        else -> BiometricAuthAlertState.INITIAL
    }


    override fun isBiometricPinEnabled() =
        preferences.getBoolean(KEY_BIO_ENABLED, false)

    /**
     * The transformation must match the block mode and padding set on the key in createKey; if no
     * cipher can be created, the error is logged and null is returned.
     */
    private fun createCipher() =
        try {
            Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: Exception) {
            LogUtil.logError(BiometricRepository::class, "Cipher error", e)
            null
        }

    /**
     * With user authentication required, the key only works through a cipher that BiometricPrompt
     * has authorized; failures are only logged, and the missing key then makes initCipher return
     * false.
     */
    private fun createKey(keyName: String, invalidatedKeyByBiometricEnrollment: Boolean) {
        // Set the alias of the entry in Android KeyStore where the key will appear
        // and the constrains (purposes) in the constructor of the Builder
        keyStore.load(null)
        if (keyStore.containsAlias(keyName)) {
            keyStore.deleteEntry(keyName)
        }
        try {
            val keyProperties = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            val builder = KeyGenParameterSpec.Builder(keyName, keyProperties)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            builder.setInvalidatedByBiometricEnrollment(invalidatedKeyByBiometricEnrollment)
            keyGenerator.init(builder.build())
            keyGenerator.generateKey()
        } catch (e: Exception) {
            LogUtil.logError(BiometricRepository::class, "Key creation error", e)
        }
    }


    /**
     * Decodes with the same NO_WRAP flag that encrypt uses, and both convert text to and from
     * bytes as UTF-8.
     */
    @Synchronized
    private fun decrypt(cipher: Cipher, encrypted: String): String {
        val bytesToDecrypt = Base64.decode(encrypted, Base64.NO_WRAP)
        val bytes = cipher.doFinal(bytesToDecrypt)
        return String(bytes)
    }

    @Synchronized
    private fun encrypt(cipher: Cipher, input: String): String {
        val bytesToEncrypt = input.toByteArray()
        val encryptedBytes = cipher.doFinal(bytesToEncrypt)
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    private fun loadStoredPin(): Pair<String, IvParameterSpec?> {
        val data = preferences.getString(KEY_BIO, "")?.split(ENCRYPTION_DATA_SEPARATOR)
        val pin = data?.get(0) ?: ""
        val iv = if (data != null && data.size > 1) {
            Base64.decode(data[1], Base64.NO_WRAP)
        } else ByteArray(0)
        return pin to (if (iv.isNotEmpty()) IvParameterSpec(iv) else null)
    }

    /**
     * Returns true only when init succeeds; a key that is permanently invalidated returns false
     * without logging, and all other errors are logged first.
     */
    private fun initCipher(cipher: Cipher, keyName: String, forEncryption: Boolean): Boolean {
        try {
            // An AndroidKeyStore instance must be loaded before entries can be read, so it is
            // loaded again on each use.
            keyStore.load(null)
            if (forEncryption) {
                cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(keyName, null) as SecretKey)
            } else {
                val spec = loadStoredPin().second
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    keyStore.getKey(keyName, null) as SecretKey,
                    spec
                )
            }
            return true
        } catch (e: Exception) {
            if (e is KeyPermanentlyInvalidatedException) {
                return false
            } else when (e) {
                is KeyStoreException,
                is CertificateException,
                is UnrecoverableKeyException,
                is IOException,
                is NoSuchAlgorithmException,
                is InvalidKeyException ->
                    LogUtil.logError(BiometricRepository::class, "Invalid key", e)
                else -> LogUtil.logError(BiometricRepository::class, "Cipher error", e)
            }
            return false
        }
    }

    private fun createKeyGenerator() {
        try {
            // The AndroidKeyStore provider keeps the generated key inside the keystore, where
            // createKey stores it under its alias.
            keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE_PROVIDER_ANDROID)
        } catch (e: Exception) {
            LogUtil.logError(BiometricRepository::class, "Key generator error", e)
        }
    }

    private fun createKeyStore() {
        try {
            keyStore = KeyStore.getInstance(KEY_STORE_PROVIDER_ANDROID)
        } catch (e: KeyStoreException) {
            LogUtil.logError(BiometricRepository::class, "Keystore error", e)
        }
    }

    /**
     * True only when BiometricManager reports that strong biometric authentication can be used
     * right now.
     */
    override fun supportsBiometricPrompt() =
        BIOMETRIC_SUCCESS == BiometricManager.from(context)
            .canAuthenticate(BIOMETRIC_STRONG)
}
