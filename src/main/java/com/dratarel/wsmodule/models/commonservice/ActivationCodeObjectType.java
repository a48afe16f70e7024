/*
 * Maps the strings LoyaltyCoupon and LoyaltyVoucher to enum constants, each holding an integer
 * code (0 or 1) that getCode returns.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ActivationCodeObjectType {
    LOYALTY_COUPON(0),
    LOYALTY_VOUCHER(1);

    private int code;

    private ActivationCodeObjectType(int code) {
        this.code = code;
    }

    /**
     * Any other text returns null, and a null argument throws NullPointerException because equals
     * is called on it.
     */
    public static ActivationCodeObjectType fromString(String string) {
        if (string.equals("LoyaltyCoupon")) {
            return LOYALTY_COUPON;
        } else if (string.equals("LoyaltyVoucher")) {
            return LOYALTY_VOUCHER;
        } else {
            return null;
        }
    }

    public int getCode() {
        return this.code;
    }
}
