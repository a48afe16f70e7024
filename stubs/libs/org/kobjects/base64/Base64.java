// Stand-in for kobjects' org.kobjects.base64.Base64 (shipped with ksoap2-android; not served here).
package org.kobjects.base64;

/** Standard (RFC 4648) Base64 encoding with padding, no line breaks. */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data) {
        return encode(data, 0, data.length, null).toString();
    }

    /** Appends the encoding of data[start .. start+len) to buf (a new buffer when null). */
    public static StringBuffer encode(byte[] data, int start, int len, StringBuffer buf) {
        if (buf == null) {
            buf = new StringBuffer(len * 4 / 3 + 4);
        }
        int end = start + len;
        int i = start;
        while (end - i >= 3) {
            int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
            buf.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
               .append(ALPHABET[(n >> 6) & 63]).append(ALPHABET[n & 63]);
            i += 3;
        }
        if (end - i == 2) {
            int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
            buf.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
               .append(ALPHABET[(n >> 6) & 63]).append('=');
        } else if (end - i == 1) {
            int n = (data[i] & 0xff) << 16;
            buf.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63]).append("==");
        }
        return buf;
    }
}
