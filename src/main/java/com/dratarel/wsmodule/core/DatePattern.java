/*
 * Each constant wraps one SimpleDateFormat built with a German locale and shared by every caller;
 * convert formats a Date or parses text through it, and both are synchronized because
 * SimpleDateFormat keeps mutable state.
 */
package com.dratarel.wsmodule.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum DatePattern {
    fullDateSSSZZZZZ ("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
    yyyyMMdd ("yyyy-MM-dd");
    private final SimpleDateFormat sdf;

    DatePattern(String pattern) {
        this.sdf = new SimpleDateFormat(pattern, Locale.GERMAN);
    }

    public synchronized String convert(Date date) {
        return sdf.format(date);
    }

    public synchronized Date convert(String text) throws ParseException {
        return sdf.parse(text);
    }

    public SimpleDateFormat getSimpleDateFormat() {
        return sdf;
    }
     
}
