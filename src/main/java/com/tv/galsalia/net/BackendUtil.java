/*
 * A thin wrapper over the private backend preferences file; TV2HomeFragment saves to it after each
 * successful home load and Utils reads the package name from it.
 */
package com.tv.galsalia.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the backend sent with the last home data: the other app's package name and download link.
 */
public class BackendUtil {
	private static final String KEY_PACKAGE_NAME = "packagename";
	private static final String KEY_APK_DOWN = "apkdown";
	private SharedPreferences sp;

	private BackendUtil(Context context) {
		sp = context.getSharedPreferences("backend", Context.MODE_PRIVATE);
	}

	/**
	 * Returns a new wrapper on each call, but all of them share one file, so a value saved through
	 * one is read through any other; both getters return null until something is saved.
	 */
	public static BackendUtil getInstance(Context context) {
		return new BackendUtil(context);
	}

	public void save(String packagename, String apkdown) {
		sp.edit().putString(KEY_PACKAGE_NAME, packagename).putString(KEY_APK_DOWN, apkdown).commit();
	}

	public String getPackageName() {
		return sp.getString(KEY_PACKAGE_NAME, null);
	}

	public String getApkDown() {
		return sp.getString(KEY_APK_DOWN, null);
	}
}
