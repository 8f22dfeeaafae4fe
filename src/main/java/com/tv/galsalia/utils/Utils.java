/*
 * Checks whether the other app can be launched, using the package name the backend sent when there
 * is one and the built-in resource value otherwise.
 */
package com.tv.galsalia.utils;

import android.content.Context;

import com.tv.galsalia.net.BackendUtil;

import galsalia.tv.tytv.R;

public class Utils {
	/**
	 * True when the other app is installed: the backend's package name, else the resource one.
	 */
	public static boolean whetherStartTaoLeShanApp(Context context) {
		String packagename = BackendUtil.getInstance(context).getPackageName();
		if (packagename == null || packagename.equals("")) {
			packagename = context.getString(R.string.url_other_app_packagename);
		}
		// A null launch intent means the package is not installed or has no launcher activity.
		return context.getPackageManager().getLaunchIntentForPackage(packagename) != null;
	}
}
