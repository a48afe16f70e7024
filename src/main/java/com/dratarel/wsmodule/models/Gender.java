package com.dratarel.wsmodule.models;

/**
 * Values of Gender as sent by the service (the constant name is the wire text).
 */
public enum Gender {
    MALE,
    FEMALE,
    NEUTRAL;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static Gender fromString(String value) {
        for (Gender item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
