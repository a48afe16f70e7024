package com.kernal.bankcard.lisence;

/**
 * Device identity a licence was issued for; deviceid stays null until a licence names it.
 */
public class DeviceFP {
	public String deviceid;
}
