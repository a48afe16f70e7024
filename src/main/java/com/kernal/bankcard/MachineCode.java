package com.kernal.bankcard;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Machine code a device licence is bound to: derived from the device identifiers, so it changes
 * when any of them changes.
 */
public class MachineCode {

	/**
	 * @return 20 upper-case hex characters from SHA-1 over version, IMEI, ANDROID_ID and SIM serial
	 */
	public String MachineNO(String version, String deviceId, String androidId, String simSerial) {
		String joined = version + "|" + deviceId + "|" + androidId + "|" + simSerial;
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(joined.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < 10; i++) {
				hex.append(String.format("%02X", digest[i]));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("SHA-1 missing", e);
		}
	}
}
