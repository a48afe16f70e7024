package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Object which represents a DPZ bank account's registration status
 */
public enum DPZRegistrationStatus {
	/**
	 * Successfully registered
	 */
	REGISTERED(0),
	/**
	 * Failed, retry possible
	 */
	FAILED_RETRY(1),
	/**
	 * Failed, no retry possible
	 */
	FAILED_NO_RETRY(2),
	/**
	 * Registration time exceeded
	 */
	FAILED_REGISTRATION_TIME_EXCEEDED(3);
	/**
	 * Codes follow declaration order, from 0 for REGISTERED to 3 for
	 * FAILED_REGISTRATION_TIME_EXCEEDED.
	 */
	private int code;

	/**
	 * Constructs a DPZRegistrationStatus object
	 * @param code Code representing a registration status
	 */
	private DPZRegistrationStatus(final int code) {
		this.code = code;
	}

	/**
	 * Returns the DPZRegistrationStatus matching the given String
	 * @param stringValue Registration status as string
	 * @return DPZRegistrationStatus object, or null if none matches
	 */
	public static DPZRegistrationStatus fromString(String stringValue) {
		// Matching is exact and case-sensitive against the constant names. Null or unknown input
		// returns null instead of throwing.
		if (DPZRegistrationStatus.REGISTERED.name().equals(stringValue))
			return DPZRegistrationStatus.REGISTERED;
		if (DPZRegistrationStatus.FAILED_RETRY.name().equals(stringValue))
			return DPZRegistrationStatus.FAILED_RETRY;
		if (DPZRegistrationStatus.FAILED_NO_RETRY.name().equals(stringValue))
			return DPZRegistrationStatus.FAILED_NO_RETRY;
		if (DPZRegistrationStatus.FAILED_REGISTRATION_TIME_EXCEEDED.name().equals(stringValue))
			return DPZRegistrationStatus.FAILED_REGISTRATION_TIME_EXCEEDED;
		return null;
	}

	/**
	 * Returns the registration status code
	 * @return Code representing a registration status 
	 */
	public int getCode() {
		return code;
	}
}
