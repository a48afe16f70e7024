package com.dratarel.wsmodule.models;

/**
 * Each constant carries its wire name from Names, and fromName compares against that name, not the
 * constant name.
 */
public enum PaymentProvider {
	DUMMY(Names.DUMMY_NAME), 
	DPZ(Names.DPZ_NAME), 
	CONCARDIS(Names.CONCARDIS_NAME), 
	TORRORO(Names.TORRORO_NAME), 
	PAYPAL(Names.PAYPAL_NAME),
	ADYEN(Names.ADYEN),
  RENTAVEX(Names.RENTAVEX);

	private final String name;

	private PaymentProvider(String providerName) {
		this.name = providerName;
	}

	/**
	 * Returns a PaymentProvider Object given a PaymentProvider name as a string
	 * 
	 * @param providerName
	 *            The name of the PaymentProvider to be returned; must be exactly
	 *            the same as the constants specified in the Names class.
	 * @return A PaymentProvider object corresponding to the input providerName,
	 *         DUMMY if the PaymentProvider is not found
	 */
	public static PaymentProvider fromName(String providerName) {
		// A linear scan over all constants. A null or unknown name falls back to DUMMY, so the
		// result is never null.
		for (PaymentProvider paymentProvider : PaymentProvider.values()) {
			if (paymentProvider.getName().equals(providerName)) {
				return paymentProvider;
			}
		}
		return PaymentProvider.DUMMY;
	}

	/**
	 * Returns the name of a PaymentProvider model object
	 * 
	 * @return The name of a PaymentProvider
	 */
	public String getName() {
		return name;
	}

	// Holds the names used by the PaymentProvider constants.
	public static class Names {
		/**
		 * Changing a value here changes which strings fromName accepts.
		 */
		public static final String DUMMY_NAME = "DUMMY";
		public static final String DPZ_NAME = "DPZ";
		public static final String CONCARDIS_NAME = "CONCARDIS";
		public static final String TORRORO_NAME = "TORRORO";
		public static final String PAYPAL_NAME = "PAYPAL";
		public static final String ADYEN = "ADYEN";
    public static final String RENTAVEX = "RENTAVEX";

		private Names() {}
	}
}
