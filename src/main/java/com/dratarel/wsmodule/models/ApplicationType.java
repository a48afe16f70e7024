package com.dratarel.wsmodule.models;

/**
 * Application types a registration is made for (sent as the constant name).
 */
public enum ApplicationType {
    OVERALL,
    SHOPPING_LIST,
    OVERALLSW,
    OVERALLKBP,
    OVERALLMK,
    OVERALLTG,
    OVERALLPSA,
    OVERALLSB;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static ApplicationType fromString(String value) {
        for (ApplicationType item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
