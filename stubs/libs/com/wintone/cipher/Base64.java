// Stand-in for the Wintone cipher library's Base64 (com.wintone.cipher), shipped with the OCR SDK
// and served by no registry. Standard Base64 over UTF-8 text.
package com.wintone.cipher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Base64 {

    public String encodeStrFromArray(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public String decodeStrFromStr(String text) throws IOException {
        try {
            return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new IOException("Not Base64", e);
        }
    }
}
