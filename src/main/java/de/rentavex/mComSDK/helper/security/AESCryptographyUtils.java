/*
 * Encrypts text with AES in GCM mode and returns the result as Base64, and wraps raw bytes in an
 * IvParameterSpec; the caller supplies both the key and the IV bytes.
 */
package de.rentavex.mComSDK.helper.security;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.util.encoders.Base64;

public class AESCryptographyUtils {
    public static final int GCM_IV_LENGTH = 12;

    /**
     * Encrypts the UTF-8 bytes of the given text with AES/GCM and a 128 bit tag.
     *
     * @return Base64-String representation of the cipher text
     */
    public static String encryptAES(String textToEncrypt, SecretKey secretKey, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first argument is the authentication tag length in bits, so doFinal appends a
        // 16-byte tag to the cipher text; the iv array is used as given, with no length check
        // against GCM_IV_LENGTH.
        final GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
        final byte[] cipherText = cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));

        // Example: a 5-character ASCII text gives 5 + 16 = 21 bytes, which Base64 encodes as 28
        // characters.
        return Base64.toBase64String(cipherText);
    }
    static public IvParameterSpec generateIv(byte[] iv) {
        return new IvParameterSpec(iv);
    }


}
