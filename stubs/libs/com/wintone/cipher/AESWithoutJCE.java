// Stand-in for the Wintone cipher library's AES (com.wintone.cipher), shipped with the OCR SDK and
// served by no registry. Encrypts with AES/ECB/PKCS5Padding through the platform's JCE; a key
// that is not 16, 24 or 32 bytes long is refused with an exception.
package com.wintone.cipher;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESWithoutJCE {

    public byte[] Encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
