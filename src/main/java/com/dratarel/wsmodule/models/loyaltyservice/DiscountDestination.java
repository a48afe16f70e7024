package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Values of DiscountDestination as sent by the service (the constant name is the wire text).
 */
public enum DiscountDestination {
    RECEIPT,
    ITEM;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static DiscountDestination fromString(String value) {
        for (DiscountDestination item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
