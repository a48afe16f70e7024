package com.dratarel.wsmodule.models.commonservice;

/**
 * Values of ProductStatus as sent by the service (the constant name is the wire text).
 */
public enum ProductStatus {
    KNOWN,
    UNKNOWN,
    SUBMITTED;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static ProductStatus fromString(String value) {
        for (ProductStatus item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
