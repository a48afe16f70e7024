/*
 * Lists the loyalty providers, each carrying a fixed integer code, with a lookup by the exact
 * constant name.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum LoyaltyProvider {
	CARD_N_MORE(0),
	RALDETEC(1),
	GERMANY_CARD(2),
	KELLER_WARTH(3),
	MIGROS(4),
	NETTO(5),
	VALUEPHONE(6);

    /**
     * Numeric code given in each constant's declaration, running from 0 to 6 in declaration order.
     */
    private int code;

    private LoyaltyProvider(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }
    
    /**
     * Matches names exactly and case-sensitively, so "MIGROS" gives MIGROS but "migros" gives
     * null. A null str throws NullPointerException at the first equals call.
     */
    public static LoyaltyProvider fromString(String str) {
        if(str.equals("CARD_N_MORE")) {
            return CARD_N_MORE;
        }
        else if(str.equals("RALDETEC")) {
            return RALDETEC;
        }
        else if(str.equals("GERMANY_CARD")) {
            return GERMANY_CARD;
        }
        else if(str.equals("KELLER_WARTH")) {
            return KELLER_WARTH;
        }
        else if(str.equals("MIGROS")) {
            return MIGROS;
        }
        else if(str.equals("NETTO")) {
            return NETTO;
        }
        else if(str.equals("VALUEPHONE")) {
            return VALUEPHONE;
        }
        
        return null;
    }
}
