/*
 * Hashes a string, with an optional salt appended, to lowercase hex SHA-256.
 */
package de.raldetec.data.preferences

import java.nio.charset.Charset
import java.security.MessageDigest

class PreferencesUtil {
    companion object {
        @JvmStatic
        fun sha256(string: String, salt: String? = null): String {
            val valueWithSalt = string + (salt ?: "")
            // Uses the platform default charset, so the same text can hash differently where that
            // charset differs.
            val valueByteArray = valueWithSalt.toByteArray(Charset.defaultCharset())
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(valueByteArray)

            val digestedBytes = messageDigest.digest()
            // Each byte becomes two hex digits, giving 64 characters.
            return digestedBytes.joinToString("") {
                String.format("%02x", it)
            }
        }
    }
}
