package com.dratarel.wsmodule.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Conversions shared by the models: XML Schema date texts to Date and back, and the reverse
 * lookup in the envelope's type map.
 */
public class Helper {

    /** Accepted date forms, tried in order (xsd:dateTime with and without fraction / zone, xsd:date). */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-ddXXX",
            "yyyy-MM-dd"
    };

    /** The first key mapped to value, or null. */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Parses a date or dateTime text from the service ("Z" counts as UTC; without a zone the
     * device's zone applies). Null for null or unparseable text.
     */
    public static Date ConvertFromWebService(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim().replaceFirst("(T\\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\d+", "$1");
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** Formats a date for a request with the given SimpleDateFormat pattern (UTC for dateTime forms). */
    public static String ConvertForWebService(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (pattern.contains("HH")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.format(date);
    }
}
