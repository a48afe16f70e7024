package de.raldetec.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    private HashUtil() {
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters.
     */
    public static String getMD5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        final java.security.MessageDigest messageDigestMD5;
        messageDigestMD5 = MessageDigest.getInstance("MD5");
        final byte[] bytes = str.getBytes("UTF-8");
        messageDigestMD5.update(bytes, 0, bytes.length);

        final byte[] array = messageDigestMD5.digest();
        final StringBuilder sb = new StringBuilder();

        for (byte anArray : array) {
            // Masking keeps negative bytes from sign-extending, so (byte) 0xF0 gives "f0", not
            // "fffffff0".
            final String tmp = Integer.toHexString(anArray & 0xFF);
            StringBuilder ss = new StringBuilder();
            // Pads single digits so every byte gives two characters, e.g. 0x0A becomes "0a".
            if (tmp.length() == 1)
                ss.append("0");
            sb.append(ss).append(tmp);
        }

        return sb.toString();
    }

    /**
     * Hashes the ISO-8859-1 bytes. The result is 40 lowercase hex characters.
     */
    public static String getSHA1(String message) throws NoSuchAlgorithmException,UnsupportedEncodingException  {
        // Einen neuen SHA1-MessageDigest erzeugen
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // Text als Bytes mit der Kodierung "iso-8859-1" in den MessageDigest
        // kopieren
        final byte[] bytes = message.getBytes("iso-8859-1");
        md.update(bytes, 0, bytes.length);
        // Den Hashwert berechnen
        byte[] sha1hash = md.digest();
        // Den Hashwert "konvertieren"
        return convertToHex(sha1hash);
    }

    private static String convertToHex(byte[] data) {
        // Die Hex-Ziffern
        char[] ziffern = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        // Der Buffer
        StringBuilder buf = new StringBuilder();
        // Für alle Bytes
        for (byte b: data) {
            // Das erste Halbbyte konvertieren
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            // Runs exactly twice, high nibble first, so 0xA5 gives "a5".
            do {
                // Die Ziffer an die Stringrepräsentation anhängen
                buf.append(ziffern[halfbyte]);
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        } // for 0..n
        // Den String zurückgeben
        return buf.toString();
    }
}
