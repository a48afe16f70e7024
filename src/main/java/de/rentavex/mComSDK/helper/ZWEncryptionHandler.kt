/*
 * Encrypts client data with a hybrid scheme and sends it for server-side validation. Each call
 * generates a fresh 256-bit AES key, encrypts the JSON payload with it, then encrypts the raw key
 * bytes with the RSA key taken from the JWT payload. Both validation methods use the bytes of the
 * JWT's applicationId as the IV and register the BouncyCastle provider first. Neither validation
 * method lets an exception escape; a failure comes back as a string starting with "Error: ".
 */
package de.rentavex.mComSDK.helper

import com.beust.klaxon.Klaxon
import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.domain.JwtPayload
import de.rentavex.mComSDK.domain.ZWCustomerDetails
import de.rentavex.mComSDK.helper.security.AESCryptographyUtils
import de.rentavex.mComSDK.helper.security.RSACryptographyUtils
import de.rentavex.mComSDK.services.validateEncryptedCustomerDetails
import de.rentavex.mComSDK.services.validateIban
import java.security.Security
import java.util.UUID
import javax.crypto.KeyGenerator
import org.bouncycastle.jce.provider.BouncyCastleProvider

object ZWEncryptionHandler {

    @Throws(Exception::class)
    fun encryptClientData(clientPlainJSON: String, IV: String, RSA: String): EncryptedClientData {
        val data = EncryptedClientData()
        val kgen = KeyGenerator.getInstance("AES")
        kgen.init(256)
        val aesKey = kgen.generateKey()

        // Encrypt the payload with the AES key, then the AES key with the RSA key
        data.setEncryptedPayload(
            AESCryptographyUtils.encryptAES(
                clientPlainJSON,
                aesKey,
                IV.toByteArray()
            )
        )
        data.setEncryptedAESKey(RSACryptographyUtils.encryptRSA(aesKey.encoded, RSA))
        return data
    }

    suspend fun validateCustomerDetails(jwtParsed: JwtPayload, customerDetails: ZWCustomerDetails, customerId: UUID):String {
        // Security.addProvider returns -1 and adds nothing when the provider is already installed,
        // so calling this on every request does not stack up duplicate providers.
        Security.addProvider(BouncyCastleProvider())
        val IV: String = jwtParsed.payload.applicationId
        // The customer details are serialized to JSON with Klaxon before encryption, so the server
        // receives that JSON only in encrypted form.
        val customerDetailsJson = Klaxon().toJsonString(customerDetails)
        try {
            val data = encryptClientData(customerDetailsJson, IV, jwtParsed.payload.encryptionKey)
            // A null field from encryption makes the !! throw, and the catch below reports it like
            // any other failure.
            val deferredValidation = validateEncryptedCustomerDetails(jwtParsed, customerId.toString(), data.getEncryptedAESKey()!!, data.getEncryptedPayload()!!)
            return deferredValidation.await()
        }
        catch (err:Exception) {
            return "Error: ${err}"
        }
    }

    suspend fun validateManualIban(jwtParsed: JwtPayload, ibanPayload: String):String {
        Security.addProvider(BouncyCastleProvider())
        val IV: String = jwtParsed.payload.applicationId
        try {
            val data = encryptClientData(ibanPayload, IV, jwtParsed.payload.encryptionKey)
            val requestBody = "{ \"applicationId\": \"${MComSDK.applicationId}\", \"encryptedIban\": \"${data.getEncryptedPayload()}\", \"encryptedSecretKey\": \"${data.getEncryptedAESKey()}\" }"
            val deferredValidation = validateIban(requestBody)
            return deferredValidation.await()
        }
        catch (err:Exception) {
            return "Error: ${err}"
        }
    }



    /**
     * A mutable holder whose two fields stay null until encryptClientData sets them.
     */
    class EncryptedClientData {
        private var encryptedPayload: String? = null
        private var encryptedAESKey: String? = null
        fun getEncryptedPayload(): String? {
            return encryptedPayload
        }

        fun setEncryptedPayload(encryptedPayload: String?) {
            this.encryptedPayload = encryptedPayload
        }

        fun getEncryptedAESKey(): String? {
            return encryptedAESKey
        }

        fun setEncryptedAESKey(encryptedAESKey: String?) {
            this.encryptedAESKey = encryptedAESKey
        }
    }
}
