package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Values of CouponType as sent by the service (the constant name is the wire text).
 */
public enum CouponType {
    DEFAULT,
    STATUS_COUPON,
    FOUR_OF_TEN_COUPON,
    PROMOTION_CODE;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static CouponType fromString(String value) {
        for (CouponType item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
