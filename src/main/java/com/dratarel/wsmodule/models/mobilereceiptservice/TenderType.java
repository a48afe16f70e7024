/*
 * Lists the tender kinds VALUEPHONE, OTHER and COUPON, with numeric codes 0, 1 and 2.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

/** ksoap java class. */
public enum TenderType {
    
    VALUEPHONE(0),
    OTHER(1),
    COUPON(2);
    
    private int code;
    
    private TenderType(int c) { code = c; }
    
    /**
     * Matches exact, case-sensitive constant names. Any other string, including null, returns
     * null.
     */
    public static TenderType fromString(String s){
        if ("VALUEPHONE".equals(s)) return VALUEPHONE;
        else if("OTHER".equals(s)) return OTHER;
        else if("COUPON".equals(s)) return COUPON;
        return null;
    }

    public int getCode(){ return code; }
}
