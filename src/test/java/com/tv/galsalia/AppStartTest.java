/*
 * Robolectric tests of what the application does on start. They cover the default settings, the
 * image cache folder, a one-time move of old default-preference values into the share_data file,
 * and menu grid sizes and ad height derived from screen width. Each test calls onCreate again to
 * rerun the start path under new preferences or screen qualifiers.
 */
package com.tv.galsalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tv.galsalia.module.main.tv2.utils.MainOptions;
import com.tv.galsalia.sharedata.ShareData;
import com.tv.galsalia.sharedata.UserDataUtils;
import com.tv.galsalia.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startSavesSettingsMakesTheCacheFolderAndMovesOldValuesOnce() {
		// Robolectric runs the application's onCreate once before each test, so these checks see
		// the state that first start left.
		assertFalse(new ShareData(app).isShowTVIcon());
		assertTrue(new File(CacheUtils.DIR_CACHE_IMAGE).isDirectory());

		SharedPreferences old = PreferenceManager.getDefaultSharedPreferences(app);
		// Seeds the old default preferences with values that the next start should move across and
		// then clear.
		old.edit().putBoolean("yjb_vibrator", false).putString(UserDataUtils.KEY_USER_ID, "7").commit();
		app.onCreate();
		assertFalse(app.getSharedPreferences("share_data", 0).getBoolean("yjb_vibrator", true));
		assertTrue(new UserDataUtils(app).isLogin());
		// The old file ends up empty. This is what lets a second start, below, leave the moved
		// value alone.
		assertTrue(old.getAll().isEmpty());
		assertFalse(new ShareData(app).isShowTVIcon());

		// Moved once: a second start keeps its own value.
		app.onCreate();
		assertTrue(app.getSharedPreferences("share_data", 0).getBoolean("yjb_vibrator", false));
	}

	@Test
	@Config(qualifiers = "w480dp-mdpi")
	public void menuCellsAndGridFollowTheScreenWidth() {
		// { width px, cell width, cell height, columns }, from a start at 480 px; 320 comes last,
		// since its 2 x 3 grid stays for the application.
		int[][] widths = { { 480, 62, 44, 4 }, { 960, 90, 64, 4 }, { 320, 62, 44, 3 } };
		// Each pass switches the screen qualifiers and reruns onCreate, so that MainOptions and
		// the ad height are worked out again for the new width.
		for (int[] w : widths) {
			RuntimeEnvironment.setQualifiers("w" + w[0] + "dp-mdpi");
			app.onCreate();
			MainOptions options = MainOptions.getInstance(app);
			assertEquals(w[1], options.getMenuSize().getWidth());
			assertEquals(w[2], options.getMenuSize().getHeight());
			// Rows stay at 2 for every width, and only the column count drops, to 3 at 320.
			assertEquals(2, options.getRow());
			assertEquals(w[3], options.getColumn());
			// For example, 480 * 5 / 16 = 150 px, 960 gives 300 and 320 gives 100, with integer
			// division.
			assertEquals(w[0] * 5 / 16, ConfigTV.getBottomAdHeight(app));
		}
	}
}
