// Stand-in for the bank-card OCR vendor's licence part (AuthFileReadDB, served by no registry): finds no licence.
package com.kernal.bankcard.lisence;

/**
 * Reads the licence serial and activation code for a device from a licence database file. The
 * vendor's database format is not available here, so nothing is found (null).
 */
public class AuthFileReadDB {

	public static String[] getInformationStringsByDB(String authPath, String deviceId) {
		return null;
	}
}
