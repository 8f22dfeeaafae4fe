/*
 * A base web page fragment: createArguments writes the keys that onCreateView reads back, the
 * title goes into the head view and main_url into the WebView, and subclasses build on the
 * protected headView and webView.
 */
package com.tv.galsalia.module.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tv.galsalia.R;
import com.tv.galsalia.view.HeadView;

/**
 * A web page under a head view with its title.
 */
public class WebDefFragment extends Fragment {
	/**
	 * Package-private so that WebNewsFragment can read the same argument keys.
	 */
	static final String KEY_TITLE = "title";
	static final String KEY_MAIN_URL = "main_url";
	static final String KEY_IS_SHARE = "is_share";
	static final String KEY_KEYS = "keys";
	static final String KEY_STR_SHARE = "str_share";
	protected HeadView headView;
	protected WebView webView;

	/**
	 * isShare, keys and str_share are read by the news page's share button; extra is read by
	 * nothing.
	 */
	public static Bundle createArguments(String title, String main_url, boolean isShare, String[] keys,
			String str_share, String extra) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_TITLE, title);
		bundle.putString(KEY_MAIN_URL, main_url);
		bundle.putBoolean(KEY_IS_SHARE, isShare);
		bundle.putStringArray(KEY_KEYS, keys);
		bundle.putString(KEY_STR_SHARE, str_share);
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.web, container, false);
		headView = new HeadView(getActivity(), (ViewGroup) view.findViewById(R.id.head_view));
		// Arguments must be set, since every value here comes from them; the right button is
		// hidden and only subclasses show it again.
		headView.getTitleTextView().setText(getArguments().getString(KEY_TITLE));
		headView.getButtonRight().setVisibility(View.GONE);
		headView.getButtonLeft().setVisibility(View.VISIBLE);
		headView.getButtonLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back closes the whole host activity, not just this fragment.
				getActivity().finish();
			}
		});
		webView = (WebView) view.findViewById(R.id.web_view);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getArguments().getString(KEY_MAIN_URL));
		return view;
	}
}
