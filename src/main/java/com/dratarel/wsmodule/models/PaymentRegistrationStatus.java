/*
 * Lists the states of a payment registration, each with an integer code from 0 to 5. fromString
 * matches the exact upper-case constant name, returns null for any other text and throws
 * NullPointerException when given null.
 */
package com.dratarel.wsmodule.models;

public enum PaymentRegistrationStatus {
	ENABLED(0), DISABLED(1), PENDING(2), PREFILLED(3), LOCKED(4), NOT_AVAILABLE(5);
	
	private int code;

	private PaymentRegistrationStatus(int code) {
		this.code = code;
	}
	
	public static PaymentRegistrationStatus fromString(String value) {
		if (value.equals("ENABLED")) return ENABLED;
		if (value.equals("DISABLED")) return DISABLED;
		if (value.equals("PENDING")) return PENDING;
		if (value.equals("PREFILLED")) return PREFILLED;
		if (value.equals("LOCKED")) return LOCKED;
		if (value.equals("NOT_AVAILABLE")) return NOT_AVAILABLE;
		return null;
	}
	
	public int getCode() {
		return code;
	}
	
}
