/*
 * A single-fragment host for web pages: subclasses change the fragment through createFragment, and
 * the intent extras become its arguments, so they must carry the createArguments keys.
 */
package com.tv.galsalia.module.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts its web fragment with the intent's extras as the fragment's arguments.
 */
public class WebDefActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on recreation, when the fragment manager restores the fragment by itself.
		if (savedInstanceState == null) {
			Fragment fragment = createFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}

	protected Fragment createFragment() {
		return new WebDefFragment();
	}
}
