/*
 * Pairs the analytics page-start and page-end calls with the fragment's resume and pause, and
 * reports under the name of whatever fragment getChildFragment returns.
 */
package com.tv.galsalia.framework;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports the child fragment's page to analytics while it is shown.
 */
public abstract class BasicFragment extends Fragment {
	protected abstract String getUmengName();

	protected abstract BasicFragment getChildFragment();

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getChildFragment().getUmengName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getChildFragment().getUmengName());
	}
}
