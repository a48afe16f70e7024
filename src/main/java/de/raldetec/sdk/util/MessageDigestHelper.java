/*
 * Builds the request signature for API calls. A timestamp string and the API key are joined with
 * the fixed method GET and the request path, signed with HMAC-SHA1 under the digest key, and
 * Base64 encoded. The result goes into an "EDK apiKey:digest" authorization header. The caller
 * must pass the same date string to the header builder that it sends with the request, since the
 * server can only check the digest against that exact text.
 */
package de.raldetec.sdk.util;

import android.util.Base64;

import de.raldetec.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessageDigestHelper {

    /**
     * Android Base64.DEFAULT breaks its output into lines and adds a trailing newline, so this
     * literal pattern is used to strip them from the digest.
     */
    public static final Pattern NEWLINE_PATTERN = Pattern.compile("\n", Pattern.LITERAL);

    private MessageDigestHelper() {
        //hide
    }

    /**
     * Always formats the current time in Berlin local time, whatever the device zone, as a
     * 19-character "yyyy-MM-dd HH:mm:ss" string.
     */
    public static String createDateString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN);
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));

        return formatter.format(new Date());
    }

    /**
     * The date string must be exactly the one sent with the request, because it is part of the
     * signed text.
     */
    public static String createFinalAuthorizationHeader(String pathWithParams, String dateAsString, String apiKey, String digestKey) {
        String messageDigest = createMessageDigest(pathWithParams, dateAsString, apiKey, digestKey);
        return "EDK " + apiKey + ":" + messageDigest;
    }

    public static String createMessageDigest(String path, String date, String apiKey, String digestKey) {

        // building
        // GET\n(date)\n(APIKey)\n(path)

        String stringToSign = "GET"
                + "\n"
                + date
                + "\n"
                + apiKey
                + "\n"
                + path;

        // If any step below fails, the error is logged and this empty value is what gets returned
        // as the digest.
        String hmacSha1 = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key and the signed text are both encoded as UTF-8 bytes, so non-ASCII characters
            // in the key or path change the digest.
            SecretKeySpec secret = new SecretKeySpec(digestKey.getBytes("UTF-8"), mac.getAlgorithm());

            mac.init(secret);
            byte[] digest = mac.doFinal(stringToSign.getBytes("UTF-8"));
            hmacSha1 = Base64.encodeToString(digest, Base64.DEFAULT);
        } catch (RuntimeException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            LogUtil.logError(MessageDigestHelper.class, null, e, null);
        }

        return NEWLINE_PATTERN.matcher(hmacSha1).replaceAll(Matcher.quoteReplacement(""));
    }
}
