/*
 * Maps the strings TEXT, IMAGE and VIDEO to constants with codes 0, 1 and 2.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ContentType {
    TEXT(0),
    IMAGE(1),
    VIDEO(2);

    private int code;

    private ContentType(int code) {
        this.code = code;
    }

    /**
     * Any other text returns null, and a null argument throws NullPointerException because equals
     * is called on it.
     */
    public static ContentType fromString(String string) {
        if (string.equals("TEXT")) {
            return TEXT;
        } else if (string.equals("IMAGE")) {
            return IMAGE;
        } else if (string.equals("VIDEO")) {
            return VIDEO;
        } else {
            return null;
        }
    }

    public int getCode() {
        return this.code;
    }
}
