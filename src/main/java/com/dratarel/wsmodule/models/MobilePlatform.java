/*
 * Lists the mobile platforms, each with a fixed integer code from 0 to 7. fromString matches the
 * exact upper-case constant name, returns null for any other text and throws NullPointerException
 * when given null.
 */
package com.dratarel.wsmodule.models;

public enum MobilePlatform {
	ANDROID(0), BLACKBERRY(1), IPHONE(2), IPAD(3), MOBILE_WEB(4), WIN(5), WP7(6), FIRETV(7);
	
	private int code;

	private MobilePlatform(int code) {
		this.code = code;
	}
	
	public static MobilePlatform fromString(String value) {
		if (value.equals("ANDROID")) return ANDROID;
		if (value.equals("BLACKBERRY")) return BLACKBERRY;
		if (value.equals("IPHONE")) return IPHONE;
		if (value.equals("IPAD")) return IPAD;
		if (value.equals("MOBILE_WEB")) return MOBILE_WEB;
		if (value.equals("WIN")) return WIN;
		if (value.equals("WP7")) return WP7;
		if (value.equals("FIRETV")) return FIRETV;
		return null;
	}

	public int getCode() {
		return code;
	}
	
}
