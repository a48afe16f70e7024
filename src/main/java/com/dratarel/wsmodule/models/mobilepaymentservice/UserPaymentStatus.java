package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Values of UserPaymentStatus as sent by the service (the constant name is the wire text).
 */
public enum UserPaymentStatus {
    ENABLED,
    DISABLED,
    NOT_REGISTERED;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static UserPaymentStatus fromString(String value) {
        for (UserPaymentStatus item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
