/*
 * Lists the payment tender kinds with codes 0 to 3. fromString compares each constant's name
 * against the input, so both an unknown name and a null input return null rather than throwing.
 */
package com.dratarel.wsmodule.models;

public enum PaymentTender {
	BANK_ACCOUNT(0),
	CREDIT_CARD(1),
	DEBIT_CARD(2),
	INVOICE(3);
	
	private int code;

	private PaymentTender(int code) {
		this.code = code;
	}
	
	public static PaymentTender fromString(String value) {
		if (PaymentTender.BANK_ACCOUNT.name().equals(value))
			return PaymentTender.BANK_ACCOUNT;
		if (PaymentTender.CREDIT_CARD.name().equals(value))
			return PaymentTender.CREDIT_CARD;
		if (PaymentTender.DEBIT_CARD.name().equals(value))
			return PaymentTender.DEBIT_CARD;
		if (PaymentTender.INVOICE.name().equals(value))
			return PaymentTender.INVOICE;
		return null;
	}
	
	public int getCode() {
		return code;
	}
	
}
