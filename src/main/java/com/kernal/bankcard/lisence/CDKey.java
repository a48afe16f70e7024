// Stand-in for the bank-card OCR vendor's licence part (CDKey, served by no registry): accepts no activation code.
package com.kernal.bankcard.lisence;

/**
 * Checks an activation code against a machine code and licence serial number. The vendor's code
 * scheme is not available here, so no activation code is ever accepted.
 */
public class CDKey {

	/**
	 * @return true when the activation code belongs to this machine code and serial: never
	 */
	public boolean checkjhm(String activationCode, String machineCode, String serialNumber) {
		return false;
	}
}
