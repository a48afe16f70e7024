// Stand-in for EasyWSDL ExKsoap2's com.easywsdl.exksoap2.mtom.BinaryObject (not served here).
package com.easywsdl.exksoap2.mtom;

import org.kobjects.base64.Base64;

/** Binary content of an element; this stand-in writes it inline as Base64 text. */
public class BinaryObject {

    private final byte[] data;

    public BinaryObject(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return Base64.encode(data);
    }
}
