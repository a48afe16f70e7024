package com.dratarel.wsmodule.models.offerfinderservice;

/**
 * Values of ObjectType as sent by the service (the constant name is the wire text).
 */
public enum ObjectType {
    OFFER,
    OFFER_GROUP,
    RETAILER_FLYER,
    RETAILER_FLYER_PAGE,
    RETAILER_FLYER_OFFER;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static ObjectType fromString(String value) {
        for (ObjectType item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
