// Stand-in for the JPush push service SDK, which this build can't have: it only logs the calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	private static boolean debug;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	public static void init(Context context) {
		Log.i("JPushInterface", "init " + context.getPackageName() + " debug " + debug);
	}
}
