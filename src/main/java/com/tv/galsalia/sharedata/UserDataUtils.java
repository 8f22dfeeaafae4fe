/*
 * Reads the user id and head image URL from the user_data file, and moves both there from the
 * default preferences through ShareData.moveOldToNew.
 */
package com.tv.galsalia.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * The signed-in user, kept in its own SharedPreferences file by the sign-in flow.
 */
public class UserDataUtils {
	public static final String PREFS_NAME = "user_data";
	public static final String KEY_USER_ID = "user_id";
	public static final String KEY_HEAD_IMG = "head_img";
	private Context context;
	private SharedPreferences sp;

	public UserDataUtils(Context context) {
		this.context = context;
		sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public boolean isLogin() {
		String id = sp.getString(KEY_USER_ID, null);
		// The user counts as signed in only when an id is stored and it is not empty.
		return id != null && id.length() > 0;
	}

	public void checkOldToNew() {
		ShareData.moveOldToNew(context, sp, KEY_USER_ID, KEY_HEAD_IMG);
	}

	public static void showHeadImage(Context context, DisplayImageOptions options, ImageLoadingListener listener) {
		// Reads the URL through a throwaway instance and hands loading to Universal Image Loader,
		// which reports to the listener instead of to a view.
		String url = new UserDataUtils(context).sp.getString(KEY_HEAD_IMG, null);
		ImageLoader.getInstance().loadImage(url, options, listener);
	}
}
