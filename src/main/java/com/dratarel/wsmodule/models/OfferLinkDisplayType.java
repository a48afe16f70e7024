/*
 * Selects whether an offer link opens in an internal or an external browser, with codes 0 and 1.
 * fromString returns null for unknown names and throws NullPointerException on null.
 */
package com.dratarel.wsmodule.models;

public enum OfferLinkDisplayType {

	INTERNAL_BROWSER(0), 
	EXTERNAL_BROWSER(1);

	private int code;

	private OfferLinkDisplayType(int code) {
		this.code = code;
	}

	
	public static OfferLinkDisplayType fromString(String value) {
		if (value.equals("INTERNAL_BROWSER"))
			return INTERNAL_BROWSER;
		if (value.equals("EXTERNAL_BROWSER"))
			return EXTERNAL_BROWSER;
		return null;
	}
	
	public int getCode() {
		return code;
	}
	

}
