/*
 * Two discount kinds, COUPON with code 0 and GIFT_CERTIFICATE with code 1, with a lookup by the
 * exact constant name.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ReceiptDiscountType {
    COUPON(0),
    GIFT_CERTIFICATE(1);

    private int code;

    private ReceiptDiscountType(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }
    
    /**
     * Case-sensitive exact match. Unrecognised strings give null, and a null str throws
     * NullPointerException.
     */
    public static ReceiptDiscountType fromString(String str) {
        if(str.equals("COUPON")) {
            return COUPON;
        }
        else if(str.equals("GIFT_CERTIFICATE")) {
            return GIFT_CERTIFICATE;
        }
        
        return null;
    }
}
