/*
 * A launcher screen whose whole content is the home fragment class that ConfigTV names, created by
 * class name through Fragment.instantiate.
 */
package com.tv.galsalia.module.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tv.galsalia.ConfigTV;

/**
 * The launcher: shows the home fragment that ConfigTV names.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment by itself, and adding it
		// again would stack a second copy.
		if (savedInstanceState == null) {
			Fragment home = Fragment.instantiate(this, ConfigTV.getHomeFragment().getName());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
		}
	}
}
