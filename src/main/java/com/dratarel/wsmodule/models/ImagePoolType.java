/*
 * Names the kinds of image pools, pairing each constant with the string value that getValue
 * returns.
 */
package com.dratarel.wsmodule.models;

public enum ImagePoolType {
	/**
	 * Reordering or inserting constants changes the ordinal positions noted on the right, so
	 * anything that relies on ordinal() would shift with them.
	 */
	NEWSLETTER("NEWSLETTER_IMAGE"),                   // 0
	COUPON("COUPON_IMAGE"),                           // 1
	GIFT_CERTIFICATE("GIFT_CERTIFICATE_IMAGE"),       // 2
	RETAILER_FLYER("RETAILER_FLYER_IMAGE"),           // 3
	RECIPE("RECIPE_IMAGE"),                           // 4
	RETAILER("RETAILER_IMAGE"),                       // 5
	RETAILER_SHOP("RETAILER_SHOP_IMAGE"),             // 6
	RETAILER_OFFER("RETAILER_OFFER_IMAGE"),           // 7
	RETAILER_OFFER_GROUP("RETAILER_OFFER_GROUP_IMAGE"), // 8
	RETAILER_TEASER("RETAILER_TEASER_IMAGE"),         // 9
	LOYALTY_PROVIDER("LOYALTY_PROVIDER_IMAGE"),       // 10
	RETAILER_NEWS("RETAILER_NEWS_IMAGE"),             // 11
	USER("USER_IMAGE"),                               // 12
	LINK_STRUCTURE("LINK_STRUCTURE_IMAGE"),           // 13
	APP_BANNER("APP_BANNER_IMAGE"),                   // 14
	STAMP_CARD("STAMP_CARD_IMAGE"),                   // 15
	MOBILE_PHONE("MOBILE_PHONE_IMAGE");               // 16
	
	/**
	 * Package-private and not final, so code in this package could reassign a constant's value;
	 * getValue returns whatever it currently holds.
	 */
	String value;

	private ImagePoolType(String status) {
		this.value = status;
	}

	public String getValue() {
		return value;
	}
}
