package com.dratarel.wsmodule.models.shoppinglistservice;

/**
 * How an item conflict of a synchronized shopping list is solved.
 */
public enum Solution {
    ACCEPT_SERVER,
    ACCEPT_MOBILE,
    MERGE;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static Solution fromString(String value) {
        for (Solution item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
