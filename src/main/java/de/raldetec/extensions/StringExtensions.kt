package de.raldetec.extensions

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts this Base64 string with AES/CBC, using [secret] as key and a zero IV.
 *
 */
fun String.decrypt(secret: String): String {
    val key = SecretKeySpec(secret.toByteArray(), "AES")
    val iv = IvParameterSpec(ByteArray(16))
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, key, iv)
    return String(cipher.doFinal(Base64.getDecoder().decode(this)))
}

/**
 * Encrypts this string with AES/CBC, using [secret] as key and a zero IV, and returns it as
 * Base64.
 *
 */
fun String.encrypt(secret: String): String {
    val key = SecretKeySpec(secret.toByteArray(), "AES")
    val iv = IvParameterSpec(ByteArray(16))
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key, iv)

    val cipherText = cipher.doFinal(this.toByteArray())
    return Base64.getEncoder().encodeToString(cipherText)
}

/**
 * Formats string in blocks of 4 chars.
 *
 * @param separator for the blocks of chars.
 * @return formatted string.
 */
fun String.formatInBlocksOfFour(separator: String = "-"): String {
    return chunked(4).joinToString(separator)
}

/**
 * Removes all spaces from a string.
 */
fun String.removeSpaces() = replace(" ", "")
