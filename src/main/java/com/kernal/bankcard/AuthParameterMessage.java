package com.kernal.bankcard;

/**
 * Input of the licence service: the licence serial number to activate or check.
 */
public class AuthParameterMessage {
	public String sn = "";
}
