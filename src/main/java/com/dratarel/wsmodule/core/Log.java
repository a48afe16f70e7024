/*
 * Static logging facade with the method shapes of android.util.Log; every logging method here has
 * an empty body, so calls produce no output, and the logging level is only stored and read back.
 */
package com.dratarel.wsmodule.core;

public final class Log {
	
	private static int loggingLevel;
	
	public static int getLoggingLevel() {
		return loggingLevel;
	}

	public static void setLoggingLevel(int loggingLevel) {
		Log.loggingLevel = loggingLevel;
	}

	public static void e(String tag, String msg) {
	}
	
	public static void i(String tag, String msg) {
	}
	
	public static void d(String tag, String msg) {
	}

	public static void w(String tag, String msg) {
	}
	
	public static void v(String tag, String msg) {
	}
	
	 public static void e(String tag, Exception ex) {
	 }

	 public static void e(String tag, String msg, Throwable tr) {
	 }
	 
	 public static void i(String tag, String msg, Throwable tr) {
	 }
	 
	 public static void d(String tag, String msg, Throwable tr) {
	 }
	 
	 public static void w(String tag, String msg, Throwable tr) {
	 }
	 
	 public static void v(String tag, String msg, Throwable tr) {
	 }

	private Log() {
	}
}
