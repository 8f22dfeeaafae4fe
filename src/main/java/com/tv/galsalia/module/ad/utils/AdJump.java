/*
 * Routes menu clicks to their screens, puts the ad screen in front when flag images exist, and can
 * finish the calling screen.
 */
package com.tv.galsalia.module.ad.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.dm.android.DMOfferWall;

import com.tv.galsalia.module.ad.AdActivity;

public class AdJump {
	/**
	 * Opens cls with bundle as its extras; when the item has flag images, the ad screen shows them
	 * first and then opens cls.
	 */
	public static void jumpAdTV2(Activity context, String[] flagimg_a, Class<?> cls, boolean isFinish, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		if (flagimg_a != null && flagimg_a.length > 0) {
			Intent ad = new Intent(context, AdActivity.class);
			ad.putExtra(AdActivity.EXTRA_IMAGES, flagimg_a);
			// The whole target intent, extras included, travels inside the ad intent, and
			// AdActivity starts it once its delay ends.
			ad.putExtra(AdActivity.EXTRA_TARGET, intent);
			context.startActivity(ad);
		} else {
			context.startActivity(intent);
		}
		// Finishing after the start leaves the new screen on top and takes the caller off the back
		// stack.
		if (isFinish) {
			context.finish();
		}
	}

	/** Shows the Domob offer wall, which is itself the ad. */
	public static void jumpDm(Activity context, String[] flagimg_a, boolean isFinish) {
		DMOfferWall.showOfferWall(context);
		if (isFinish) {
			context.finish();
		}
	}
}
