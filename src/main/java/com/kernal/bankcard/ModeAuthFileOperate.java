// Stand-in for the bank-card OCR vendor's licence part (ModeAuthFileOperate, served by no registry): reads no licence.
package com.kernal.bankcard;

/**
 * Reads a project licence file (authmode.lsc). See ModeAuthFileResult: the vendor's licence
 * format is not readable here, so the result only keeps the raw text and grants nothing.
 */
public class ModeAuthFileOperate {

	public ModeAuthFileResult ReadAuthFile(String content) {
		ModeAuthFileResult result = new ModeAuthFileResult();
		result.content = content;
		return result;
	}
}
