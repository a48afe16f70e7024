// Stand-in for the bank-card OCR vendor's licence part (ModeAuthFileResult, served by no registry): grants nothing.
package com.kernal.bankcard;

import java.util.Random;

/**
 * Project licence (authmode.lsc) as read by ModeAuthFileOperate. The licence format of the vendor
 * cannot be read here, so a result never holds a project mode: isCheckPRJMode is false, and
 * isCheckPRJOK and isAllowDevTypeAndDevCode refuse every licence with an error code. Nothing
 * passes this check.
 */
public class ModeAuthFileResult {

	/** No project licence could be read. */
	public static final int ERROR_NO_LICENCE = -10401;
	/** The developer code is not allowed by the licence. */
	public static final int ERROR_DEVCODE_NOT_ALLOWED = -10700;

	public String[] prjmode_closingdate = new String[] { "" };
	public String[] prjmode_app_name = new String[] { "" };
	public String[] prjmode_company_name = new String[] { "" };
	public String[] prjmode_packagename = new String[] { "" };
	public String[] prjmode_version = new String[] { "" };
	public String devcode = "";
	public String ExpiratioTime = "";

	/** Raw licence text this result was read from; null when there was none. */
	public String content;

	private final Random random = new Random();

	/** True when the licence declares a project mode for this project type: never, see above. */
	public boolean isCheckPRJMode(String projectType) {
		return false;
	}

	/**
	 * @return 0 for a valid licence (never), -10090 for an expired one, otherwise an error code
	 */
	public int isCheckPRJOK(String projectType, String licence, String packageName, String appName,
			String companyName) {
		return ERROR_NO_LICENCE;
	}

	/** True when the licence restricts recognition to developer codes: never, see above. */
	public boolean isCheckDevType(String projectType) {
		return false;
	}

	/** @return 0 when the developer code is allowed (never), otherwise an error code */
	public int isAllowDevTypeAndDevCode(String projectType, String devcode) {
		return ERROR_DEVCODE_NOT_ALLOWED;
	}

	/** 1 about every tenth call: used to show the expiry notice now and then. */
	public int mathRandom() {
		return random.nextInt(10) == 0 ? 1 : 0;
	}
}
