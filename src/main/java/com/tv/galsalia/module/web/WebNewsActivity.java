/*
 * A web host screen that shows WebNewsFragment in place of the default fragment.
 */
package com.tv.galsalia.module.web;

import android.support.v4.app.Fragment;

public class WebNewsActivity extends WebDefActivity {
	@Override
	protected Fragment createFragment() {
		return new WebNewsFragment();
	}
}
