package com.dratarel.wsmodule.models;

public enum PaymentMethod {
	/**
	 * Codes follow declaration order 0 to 3.
	 */
	BARCODE(0), 
	NOW_ID(1), 
	NFC(2), 
	QR_CODE(3);

	private int code;

	private PaymentMethod(int code) {
		this.code = code;
	}

	/**
	 * Returns a PaymentMethod given a string name of that PaymentMethod
	 * 
	 * @param value
	 *            A string name of the PaymentMethod that you wish to receive.
	 *            Accepted values include the following: BARCODE, NOW_ID, NFC,
	 *            QR_CODE
	 * 
	 * @return A PaymentMethod object determined by the input string. If no
	 *         match is found, a null value will be returned.
	 */
	public static PaymentMethod fromString(String value) {
		// equals is called on value, so a null value throws NullPointerException rather than
		// returning null.
		if (value.equals("BARCODE"))
			return BARCODE;
		if (value.equals("NOW_ID"))
			return NOW_ID;
		if (value.equals("NFC"))
			return NFC;
		if (value.equals("QR_CODE"))
			return QR_CODE;
		return null;
	}

	/**
	 * Returns the integer code of this payment method.
	 * 
	 * @return the code of this payment method
	 */
	public int getCode() {
		return code;
	}

}
