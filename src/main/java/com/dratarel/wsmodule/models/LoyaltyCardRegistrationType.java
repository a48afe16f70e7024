/*
 * Distinguishes anonymous from registered loyalty cards; fromString maps the exact constant name
 * to its value and returns null for anything else.
 */
package com.dratarel.wsmodule.models;

public enum LoyaltyCardRegistrationType {
	ANONYMOUS(0),
	REGISTERED(1);
	
	public static LoyaltyCardRegistrationType fromString(String value) {
		if (value.equals("ANONYMOUS"))
			return LoyaltyCardRegistrationType.ANONYMOUS;
		else if (value.equals("REGISTERED"))
			return LoyaltyCardRegistrationType.REGISTERED;
		return null;
	}
	
	private int code;
	private LoyaltyCardRegistrationType(int code) {
		this.code = code;
	}
	public int getCode() {
		return code;
	}

}
