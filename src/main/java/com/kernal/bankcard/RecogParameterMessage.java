package com.kernal.bankcard;

/**
 * Recognition settings: whether the licence must be bound to a developer code, and that code.
 */
public class RecogParameterMessage {
	public boolean isCheckDevType = false;
	public String devcode = "";
}
