package com.dratarel.wsmodule.models.registrationservice;

/**
 * Values of EmailType as sent by the service (the constant name is the wire text).
 */
public enum EmailType {
    HTML,
    TEXT;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static EmailType fromString(String value) {
        for (EmailType item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
