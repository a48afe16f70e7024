/*
 * Lists the kinds of input error, each with an int code that equals its declaration position, 0 to
 * 6.
 */
package com.dratarel.wsmodule.models;

public enum InvalidInputError {
	UNKNOWN(0), EMPTY(1), INVALID(2), NONUNIQUE(3), SHORT(4), LONG(5), EASY(6);

	/**
	 * Matches names exactly and case-sensitively and returns null for any other text; a null
	 * argument throws NullPointerException.
	 */
	public static InvalidInputError fromString(String value) {
		if (value.equals("UNKNOWN")) {
			return InvalidInputError.UNKNOWN;
		}
		else if (value.equals("EMPTY")) {
			return InvalidInputError.EMPTY;
		}
		else if (value.equals("INVALID")) {
			return InvalidInputError.INVALID;
		}
		else if (value.equals("NONUNIQUE")) {
			return InvalidInputError.NONUNIQUE;
		}
		else if (value.equals("SHORT")) {
			return InvalidInputError.SHORT;
		}
		else if (value.equals("LONG")) {
			return InvalidInputError.LONG;
		}
		else if (value.equals("EASY")) {
			return InvalidInputError.EASY;
		}
		return null;
	}

	private int code;

	InvalidInputError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
