/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 data, using PKCS#1 v1.5 padding, and
 * returns the cipher text in Base64; key parsing failures surface as unchecked throwables.
 */
package de.rentavex.mComSDK.helper.security;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.util.encoders.Base64;

public class RSACryptographyUtils {
    public static PublicKey parsePublicKey(byte[] bytes, String base64PublicKey) {
        try {
            byte[] publicKeyAsBytes = Base64.decode(base64PublicKey);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyAsBytes);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePublic(spec);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only lets the method compile, and the
            // original exception, for example an InvalidKeySpecException, reaches the caller
            // undeclared.
            throw sneakyThrow(e);
        }
    }
    static public String encryptRSA(byte[] dataBytes, String serverBase64encodedRSAPublicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(dataBytes, serverBase64encodedRSAPublicKey));
        // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key accepts at most 256 - 11 = 245
        // data bytes; longer input makes doFinal throw.
        byte[] cipherText = cipher.doFinal(dataBytes);
        return Base64.toBase64String(cipherText);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
