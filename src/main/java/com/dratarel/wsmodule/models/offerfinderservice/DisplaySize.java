package com.dratarel.wsmodule.models.offerfinderservice;

/**
 * Values of DisplaySize as sent by the service (the constant name is the wire text).
 */
public enum DisplaySize {
    SMALL,
    MEDIUM,
    LARGE;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static DisplaySize fromString(String value) {
        for (DisplaySize item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
