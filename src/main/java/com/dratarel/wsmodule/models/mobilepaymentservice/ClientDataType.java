/*
 * Lists the kinds of client data a payment tender can carry, each with a fixed integer code, and
 * maps a type name string back to its constant.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum ClientDataType {
    DummyBankAccountClientData(0),
    DPZBankAccountClientData(1),
    ConcardisCreditCardClientData(2),
    TorroroClientData(3),
    PaypalClientData(4),
    AdyenClientData(5);
    
    private int code;

    ClientDataType(int code) {
        this.code = code;
    }

    /**
     * Matching is exact and case-sensitive against the constant names. Null or an unrecognised
     * name returns null rather than throwing, unlike Enum.valueOf.
     */
    public static ClientDataType fromString(String str) {
        if (str != null) {
            if (str.equals("DummyBankAccountClientData")) {
                return DummyBankAccountClientData;
            }
            if (str.equals("DPZBankAccountClientData")) {
                return DPZBankAccountClientData;
            }
            if (str.equals("ConcardisCreditCardClientData")) {
                return ConcardisCreditCardClientData;
            }
            if (str.equals("TorroroClientData")) {
                return TorroroClientData;
            }
            if (str.equals("PaypalClientData")) {
                return PaypalClientData;
            }
            if (str.equals("AdyenClientData")) {
                return AdyenClientData;
            }
            return null;
        }
        return null;
    }

    /**
     * Codes run 0 to 5 in declaration order; for example, TorroroClientData gives 3.
     */
    public int getCode() {
        return this.code;
    }
}
