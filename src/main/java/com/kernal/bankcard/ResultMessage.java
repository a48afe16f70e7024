package com.kernal.bankcard;

/**
 * Outcome of the last licence check: 0 when the project licence is valid, otherwise its error code.
 */
public class ResultMessage {
	public int ReturnAuthority = -1;
}
