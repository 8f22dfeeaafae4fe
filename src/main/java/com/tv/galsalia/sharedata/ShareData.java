/*
 * Stores three settings flags in the share_data file and, through moveOldToNew, which
 * UserDataUtils also uses, moves them out of the default preferences file.
 */
package com.tv.galsalia.sharedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * App settings, kept in their own SharedPreferences file.
 */
public class ShareData {
	private static final String KEY_SHOW_TV_ICON = "show_tv_icon";
	private static final String KEY_YJB_VIBRATOR = "yjb_vibrator";
	private static final String KEY_CONTROL_MEDIA_VOICE = "control_media_voice";
	private Context context;
	private SharedPreferences sp;

	public ShareData(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
	}

	public void saveShowTVIcon(boolean show) {
		sp.edit().putBoolean(KEY_SHOW_TV_ICON, show).commit();
	}

	public boolean isShowTVIcon() {
		// False until a value has been saved.
		return sp.getBoolean(KEY_SHOW_TV_ICON, false);
	}

	public void saveYjbVibrator(boolean vibrator) {
		sp.edit().putBoolean(KEY_YJB_VIBRATOR, vibrator).commit();
	}

	public void saveControlMediaVoice(boolean voice) {
		sp.edit().putBoolean(KEY_CONTROL_MEDIA_VOICE, voice).commit();
	}

	/**
	 * Moves the values that an older version kept in the default SharedPreferences into this file.
	 */
	public void checkOldToNew() {
		moveOldToNew(context, sp, KEY_SHOW_TV_ICON, KEY_YJB_VIBRATOR, KEY_CONTROL_MEDIA_VOICE);
	}

	/**
	 * Copies only Boolean and String values, yet removes every listed key from the old file, so a
	 * value of another type, such as an int, is lost.
	 */
	static void moveOldToNew(Context context, SharedPreferences to, String... keys) {
		SharedPreferences old = PreferenceManager.getDefaultSharedPreferences(context);
		Map<String, ?> values = old.getAll();
		SharedPreferences.Editor editor = to.edit();
		SharedPreferences.Editor oldEditor = old.edit();
		// A key missing from the old file copies nothing, so a second run leaves the new values as
		// they are.
		for (String key : keys) {
			Object value = values.get(key);
			if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof String) {
				editor.putString(key, (String) value);
			}
			oldEditor.remove(key);
		}
		// The new file is written before the old one is cleared, so an interruption between the
		// two leaves a copy in both instead of in neither.
		editor.commit();
		oldEditor.commit();
	}
}
