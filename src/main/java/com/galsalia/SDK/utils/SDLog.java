/*
 * Info logging that stays off by default and writes to Android's log only after setDebugLog(true).
 */
package com.galsalia.SDK.utils;

import android.util.Log;

public class SDLog {
	private static boolean debugLog = false;

	public static void setDebugLog(boolean isDebug) {
		debugLog = isDebug;
	}

	public static void i(String tag, String msg) {
		if (debugLog) {
			Log.i(tag, msg);
		}
	}
}
