// Stand-in for the Domob ad offer wall SDK (an ad service, not rebuilt): the wall is a toast.
package cn.dm.android;

import android.content.Context;
import android.widget.Toast;

public class DMOfferWall {
	private static String publisherKey;

	public static void init(Context context, String key) {
		publisherKey = key;
	}

	public static void showOfferWall(Context context) {
		Toast.makeText(context, "Offer wall (stand-in) " + publisherKey, Toast.LENGTH_SHORT).show();
	}
}
