// Stand-in for the bank-card OCR vendor's licence part (Common, served by no registry): its licence ciphers refuse.
package com.kernal.bankcard.lisence;

import android.os.Environment;

/**
 * Storage path and licence ciphers of the OCR SDK. The licence ciphers are the vendor's and not
 * available here: both refuse with an exception, which every caller treats as an unreadable
 * licence.
 */
public class Common {

	/** Root of the external storage, where the SDK keeps its licence files. */
	public String getSDPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** Decrypts a stored licence with the given key: not available. */
	public String getSrcPassword(String encrypted, String key) {
		throw new UnsupportedOperationException("Licence cipher not available");
	}

	/** Licence cipher used for the XML licence file: not available. */
	public String getDesPassword(String text, String key) {
		throw new UnsupportedOperationException("Licence cipher not available");
	}
}
