/*
 * Three exclusivity levels carrying integer codes 0 to 2.
 */
package com.dratarel.wsmodule.models;

public enum Exclusivity {

	NONE(0),
	FULL(1),
	WITH_COUPONS(2);
	
	
	private int code;

	private Exclusivity(int code) {
		this.code = code;
	}
	
	/**
	 * Matches the exact, case-sensitive name. Unknown text returns null, and null input throws
	 * NullPointerException.
	 */
	public static Exclusivity fromString(final String codeStr) {
		if (codeStr.equals("NONE")) {
			return NONE;
		} else if (codeStr.equals("FULL")) {
			return FULL;
		} else if (codeStr.equals("WITH_COUPONS")) {
			return WITH_COUPONS;
		}
		
		return null;
	}
	
	public int getCode() {
		return this.code;
	}
	
}
