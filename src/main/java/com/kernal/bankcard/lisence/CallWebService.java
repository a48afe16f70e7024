// Stand-in for the bank-card OCR vendor's licence part (CallWebService, served by no registry): no online activation.
package com.kernal.bankcard.lisence;

/**
 * Online licence activation at the vendor's web service. That service cannot be reached from
 * here, so no activation code is returned (null), which the caller reports as -10006.
 */
public class CallWebService {

	public static String post(String serialNumber, String machineCode, String projectType, String deviceCode,
			String wsUrl) {
		return null;
	}
}
