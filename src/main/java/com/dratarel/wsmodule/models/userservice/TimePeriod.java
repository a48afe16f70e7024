/*
 * Names three time periods, each with a fixed integer code, and maps their exact upper-case names
 * back to constants.
 */
package com.dratarel.wsmodule.models.userservice;

/**
 * <p class="ru-doc">Временной промежуток.</p>
 */
public enum TimePeriod {
    DAY(0), WEEK(1), MONTH(2);
    private int code;

    TimePeriod(int code) {
        this.code = code;
    }


    /**
     * Matching is case-sensitive, so "week" gives null; a null argument throws
     * NullPointerException.
     */
    public static TimePeriod fromString(String code) {
        if (code.equals("DAY")) return DAY;
        if (code.equals("WEEK")) return WEEK;
        if (code.equals("MONTH")) return MONTH;
        return null;
    }

    public int getCode() {
        return code;
    }
}
