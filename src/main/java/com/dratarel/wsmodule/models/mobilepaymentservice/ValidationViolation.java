package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Values of ValidationViolation as sent by the service (the constant name is the wire text).
 */
public enum ValidationViolation {
    MISSING,
    INVALID_FORMAT,
    INVALID_VALUE;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static ValidationViolation fromString(String value) {
        for (ValidationViolation item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
