/*
 * Lists the three receipt line kinds, each with an integer code. fromString matches text against
 * the constant names exactly and case-sensitively.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

public enum ItemLineType {
    NORMAL(0),
    DISCOUNT(1),
    SEPARATOR(2);

    private int code;

    private ItemLineType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ItemLineType fromString(String value) {
        if (NORMAL.toString().equals(value))
            return NORMAL;
        if (DISCOUNT.toString().equals(value))
            return DISCOUNT;
        if (SEPARATOR.toString().equals(value))
            return SEPARATOR;
        // Unknown text or null gives null.
        return null;
    }

};
