/*
 * Two levels, LOYALTY with code 0 and PAYMENT with code 1, with a lookup by the exact constant
 * name.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum PaymentApplicationLevel {
	LOYALTY(0),
	PAYMENT(1);

    private int code;

    private PaymentApplicationLevel(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }
    
    /**
     * Exact, case-sensitive name match. Any other string gives null, and a null str throws
     * NullPointerException.
     */
    public static PaymentApplicationLevel fromString(String str) {
        if(str.equals("LOYALTY")) {
            return LOYALTY;
        }
        else if(str.equals("PAYMENT")) {
            return PAYMENT;
        }
        return null;
    }
}
