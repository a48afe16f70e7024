/*
 * Lists the business object kinds, each with a fixed numeric code, and maps wire text back to a
 * constant.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum BusinessObjectType {
	/**
	 * Codes run from 0 to 11 in declaration order, so getCode equals ordinal(); for example, NEWS
	 * has code 7.
	 */
	COUPON(0), OFFER(1), RECIPE(2), URL(3), URL_EXTERN(4), URL_INTERN(5),
	GIFTCERTIFICATE(6), NEWS(7), CONTENT(8), CAMPAIGN_COUPON(9),
	CAMPAIGN_GIFTCERTIFICATE(10), MESSAGE(11);

	private int code;

	private BusinessObjectType(int c) {
		code = c;
	}

	public static BusinessObjectType fromString(String businessObjectType) {
		// Matching is exact and case-sensitive on the constant names. An unrecognised name returns
		// null rather than throwing, so callers get null for any other text.
		if (businessObjectType.equals("COUPON"))
			return COUPON;
		else if (businessObjectType.equals("OFFER"))
			return OFFER;
		else if (businessObjectType.equals("RECIPE"))
			return RECIPE;
		else if (businessObjectType.equals("URL"))
			return URL;
		else if (businessObjectType.equals("URL_EXTERN"))
			return URL_EXTERN;
		else if (businessObjectType.equals("URL_INTERN"))
			return URL_INTERN;
		else if (businessObjectType.equals("GIFTCERTIFICATE"))
			return GIFTCERTIFICATE;
		else if (businessObjectType.equals("NEWS"))
			return NEWS;
		else if (businessObjectType.equals("CONTENT"))
			return CONTENT;
		else if (businessObjectType.equals("CAMPAIGN_COUPON"))
			return CAMPAIGN_COUPON;
		else if (businessObjectType.equals("CAMPAIGN_GIFTCERTIFICATE"))
			return CAMPAIGN_GIFTCERTIFICATE;
		else if (businessObjectType.equals("MESSAGE"))
			return MESSAGE;

		return null;
	}

	public int getCode() {
		return code;
	}
}
