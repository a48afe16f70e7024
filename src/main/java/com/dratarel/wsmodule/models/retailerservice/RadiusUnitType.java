/*
 * Lists the units for a radius, each with a fixed integer code. fromString matches only the exact
 * constant names and returns null for any other text.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum RadiusUnitType {
	METER(0),
	KILOMETER(1),
	MILE(2);
	private int code;

	RadiusUnitType(int code) {
		this.code = code;
	}

	public static RadiusUnitType fromString(String radiusUnitType) {
		if (radiusUnitType.equals("METER")) {
			return METER;
		} else if (radiusUnitType.equals("KILOMETER")) {
			return KILOMETER;
		} else if (radiusUnitType.equals("MILE")) {
			return MILE;
		}
		return null;
	}
	
	public int getCode() {
		return code;
	}
}
