/*
 * A news page built on the base view; when is_share is true, it turns the hidden right button into
 * a share button that sends text through the system chooser.
 */
package com.tv.galsalia.module.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tv.galsalia.R;

/**
 * A news page; when its share flag is set, the head view's right button shares it.
 */
public class WebNewsFragment extends WebDefFragment {
	public static Bundle createArguments(String title, String main_url, boolean isShare, String[] keys, String str_share) {
		return WebDefFragment.createArguments(title, main_url, isShare, keys, str_share, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The base class left the button hidden, so without the flag no share control appears.
		if (getArguments().getBoolean(KEY_IS_SHARE)) {
			Button share = headView.getButtonRight();
			share.setText(R.string.web_share);
			share.setVisibility(View.VISIBLE);
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					share();
				}
			});
		}
		return view;
	}

	/** Shares str_share, the page's title from the URL's query parameters named in keys, and the URL. */
	private void share() {
		// The current URL, which can differ from main_url after the user follows links.
		String url = webView.getUrl();
		Uri uri = Uri.parse(url);
		String text = getArguments().getString(KEY_STR_SHARE);
		// keys must be non-null; for example, str_share "Read " and keys {"id"} on a URL whose
		// query has id=42 give "Read 42", then a space and the URL, and keys missing from the
		// query add nothing.
		for (String key : getArguments().getStringArray(KEY_KEYS)) {
			String value = uri.getQueryParameter(key);
			if (value != null) {
				text += value;
			}
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		startActivity(Intent.createChooser(intent, getArguments().getString(KEY_TITLE)));
	}
}
