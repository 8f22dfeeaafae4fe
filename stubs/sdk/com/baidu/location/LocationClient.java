// Stand-in for the Baidu location client (a device service, not rebuilt): start only logs.
package com.baidu.location;

import android.content.Context;
import android.util.Log;

public class LocationClient {
	private Context context;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void start() {
		Log.i("LocationClient", "start " + context.getPackageName());
	}
}
