/*
 * Holds app-wide constants and two helpers. One loads the home fragment class by name, and the
 * other sizes the bottom ad from the screen width.
 */
package com.tv.galsalia;

import android.content.Context;
import android.support.v4.app.Fragment;

public class ConfigTV {
	public static final int AD_DEFAULT_STIME = 3000;
	public static final float auto_scroll_text_speed = 1.6f;
	public static final int ysz_god_max_game_num = 11;
	public static final int ysz_god_gold = 2;

	public static final int GUESS_WORD_NEED_GOLD = 30;

	public static final int BAO_UPLOAD_IMG_MAX=9;
	public static final int UNIQUE_MAX_NUM = 5000;
	public static final int insert_reward_msg = 100;

	public static final String CACHE_ROOT = "/TVYYL_TYTV3/";

	public static Class<? extends Fragment> getHomeFragment() {
		Class<? extends Fragment> fragment = null;
		try {
			// The class is loaded by name, so renaming TVHomeFragmet breaks this lookup. A missing
			// class is only logged, and null is returned.
			fragment = (Class<? extends Fragment>) Class
					.forName("com.tv.galsalia.module.main.TVHomeFragmet");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return fragment;
	}
	/**
	 * Height of the bottom ad, scaled from the screen width.
	 * @param context
	 * @return
	 */
    public static int getBottomAdHeight(Context context) {
		int screen_width = context.getResources().getDisplayMetrics().widthPixels;
		// The height is 0.3125 of the width in pixels, truncated, so a screen 720 pixels wide
		// gives 225.
		int height = (int) (screen_width * 0.3125f);
		return height;
	}
}
