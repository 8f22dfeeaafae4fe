/*
 * Adds only an argument builder that leaves the share text unset by passing null.
 */
package com.tv.galsalia.module.web;

import android.os.Bundle;

/**
 * The big brands page: a web page like WebDefFragment.
 */
public class WebBigBrandsFragment extends WebDefFragment {
	public static Bundle createArguments(String title, String main_url, boolean isShare, String[] keys) {
		return WebDefFragment.createArguments(title, main_url, isShare, keys, null, null);
	}
}
