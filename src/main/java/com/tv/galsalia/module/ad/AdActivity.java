/*
 * Builds its layout in code with one image per URL, stacked vertically, and starts the intent
 * carried in EXTRA_TARGET after a fixed delay.
 */
package com.tv.galsalia.module.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tv.galsalia.ConfigTV;

/**
 * Shows a menu's flag images for ConfigTV.AD_DEFAULT_STIME ms, then opens the menu's screen.
 */
public class AdActivity extends Activity {
	public static final String EXTRA_IMAGES = "flagimg_a";
	public static final String EXTRA_TARGET = "target";
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String url : getIntent().getStringArrayExtra(EXTRA_IMAGES)) {
			ImageView iv = new ImageView(this);
			// A zero height with weight 1 gives each image an equal share of the height; for
			// example, three images in a 1080-pixel-tall layout get 360 each.
			layout.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			ImageLoader.getInstance().displayImage(url, iv);
		}
		setContentView(layout);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(getIntent().getParcelableExtra(EXTRA_TARGET));
				// Finishing after the target starts removes this screen from the back stack, so
				// pressing back from the target skips the ad.
				finish();
			}
		}, ConfigTV.AD_DEFAULT_STIME);
	}

	@Override
	protected void onDestroy() {
		// Removes the pending jump, so leaving early never opens the target from a destroyed
		// screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
