/*
 * Starts a new Baidu location client on every call without keeping a reference to it.
 */
package com.tv.galsalia.utils;

import android.content.Context;

import com.baidu.location.LocationClient;

public class BaiduLocsUitls {
	public static void startLocation(Context context) {
		new LocationClient(context).start();
	}
}
