// Stand-in for the bank-card OCR vendor's licence part (EncryptFile, served by no registry): reads no licence field.
package com.kernal.bankcard.lisence;

/**
 * Licence field cipher of the OCR SDK. The vendor's cipher is not available here, so no field
 * can be read: the result is always empty.
 */
public class EncryptFile {

	public String encryptString(String text, String password) {
		return "";
	}
}
