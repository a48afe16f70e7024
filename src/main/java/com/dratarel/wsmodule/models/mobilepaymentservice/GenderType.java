package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Object which represents the gender of a user
 */
public enum GenderType {
	/**
	 * Codes follow declaration order, from 0 to 2.
	 */
	FEMALE(0), 
	MALE(1), 
	UNKNOWN(2);
	
	private final int code;

	/**
	 * Constructs a GenderType object 
	 * @param code Gender code
	 */
	GenderType(int code) {
		this.code = code;
	}

	/**
	 * Returns the GenderType matching the given String
	 * @param stringValue Gender as string
	 * @return GenderType object, or null if none matches
	 */
	public static GenderType fromString(String stringValue) {
		// Only FEMALE and MALE are matched. "UNKNOWN", null and any other text all return null,
		// never UNKNOWN.
		if (GenderType.FEMALE.name().equals(stringValue))
			return GenderType.FEMALE;
		if (GenderType.MALE.name().equals(stringValue))
			return GenderType.MALE;
		return null;
	}

	/**
	 * Returns code representing the gender
	 * @return Gender code
	 */
	public int getCode() {
		return code;
	}

};
