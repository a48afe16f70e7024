package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * State of a coupon or gift certificate instance for the user.
 */
public enum Status {
    NEW,
    READY,
    CHECKED_OUT,
    USED,
    EXPIRED;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static Status fromString(String value) {
        for (Status item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
