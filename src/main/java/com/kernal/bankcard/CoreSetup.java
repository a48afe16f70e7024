package com.kernal.bankcard;

/**
 * Camera preview size the recognition is set up for (landscape sides).
 */
public class CoreSetup {
	public static int preWidth = 1280;
	public static int preHeight = 720;
}
