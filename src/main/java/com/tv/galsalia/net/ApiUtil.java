/*
 * Builds backend URLs by joining the host resource and a path resource directly, with no separator
 * added.
 */
package com.tv.galsalia.net;

import android.content.Context;

import com.tv.galsalia.R;

public class ApiUtil {
	/** The backend host setting followed by the path in resId. */
	public static String throughEffectiveHostNet(Context context, int resId) {
		return context.getString(R.string.url_host) + context.getString(resId);
	}
}
