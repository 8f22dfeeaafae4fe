/*
 * Holds one process-wide set of on/off switches for newer features. getInstance makes the shared
 * object on its first call, and each setter writes one switch; every switch reads false until it
 * is set.
 */
package com.tv.galsalia.utils;

import android.content.Context;

/**
 * Which newer functions this build turns on; set once as the app starts.
 */
public class newFunctionOptions {
	private static newFunctionOptions instance;
	private boolean openBaoSearch;
	private boolean openContactUs;
	private boolean openGGKItemDescription;
	private boolean openAnswerImpactGateway;

	/**
	 * Synchronized so that two threads making the first call at once cannot each create an
	 * instance, which would lose the switches set on one of them.
	 */
	public static synchronized newFunctionOptions getInstance(Context context) {
		if (instance == null) {
			instance = new newFunctionOptions();
		}
		return instance;
	}

	public void setOpenBaoSearch(boolean open) {
		openBaoSearch = open;
	}

	public void setOpenContactUs(boolean open) {
		openContactUs = open;
	}

	public void setOpenGGKItemDescription(boolean open) {
		openGGKItemDescription = open;
	}

	public void setOpenAnswerImpactGateway(boolean open) {
		openAnswerImpactGateway = open;
	}
}
