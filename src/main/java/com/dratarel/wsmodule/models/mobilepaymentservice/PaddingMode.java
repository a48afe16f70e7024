/*
 * Names three password padding modes, each with a fixed integer code from 0 to 2. fromString
 * matches exact constant names only and returns null for anything else, including null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum PaddingMode {
	NO_PADDING(0),
	PADDING_5(1),
	PADDING_7(2);

	private int code;

	private PaddingMode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static PaddingMode fromString(String string) {
		if ("NO_PADDING".equals(string)) return NO_PADDING;
		if ("PADDING_5".equals(string)) return PADDING_5;
		if ("PADDING_7".equals(string)) return PADDING_7;
		return null;
	}
}
