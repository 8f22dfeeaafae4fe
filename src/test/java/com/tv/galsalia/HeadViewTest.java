/*
 * Robolectric tests of HeadView's avatar, badge and loading indicator. Native graphics are on so
 * that a downloaded bitmap can be read pixel by pixel. The avatar test starts BackendStandIn and
 * signs a user in by writing the user preferences. It then calls setLogin while Wait runs the main
 * looper, until the avatar file appears in the image cache. Finally it checks the round shape and
 * the badge, and reloads the avatar from the file after the server is stopped.
 */
package com.tv.galsalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.tv.galsalia.sharedata.UserDataUtils;
import com.tv.galsalia.utils.CacheUtils;
import com.tv.galsalia.view.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadViewTest {
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private HeadView head = new HeadView(activity, (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.head_view, null));

	/**
	 * Returns the width of the bitmap the view shows, or 0 when it shows nothing or a non-bitmap
	 * drawable, so Wait can poll it without a cast failing.
	 */
	private static int width(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
	}

	@Test
	public void avatarLoadsRoundedIsCachedAndShownFromTheCacheWithTheBadge() throws Exception {
		final ImageView login = (ImageView) head.getUserHeadView().findViewById(R.id.head_view_userimg_login_iv);
		TextView badge = (TextView) head.getUserHeadView().findViewById(R.id.head_view_userimg_msg_tv);
		final File cached = new File(CacheUtils.DIR_CACHE_IMAGE, "user_photo_main.png");
		// Deleted first, so the wait below can end only on a file written by this run.
		cached.delete();

		// With no user ID stored, setLogin(3, 2) shows the signed-out image and hides the badge
		// despite the count of 3.
		head.getUserHeadImg().setLogin(3, 2);
		assertEquals(View.VISIBLE, head.getUserHeadView().findViewById(R.id.head_view_userimg_no_login_iv).getVisibility());
		assertEquals(View.GONE, badge.getVisibility());

		HttpServer backend = BackendStandIn.start(activity.getString(R.string.url_host));
		try {
			// One editor serves both commits. The first commit also saves user ID 7, which signs
			// the user in.
			SharedPreferences.Editor user = activity.getSharedPreferences(UserDataUtils.PREFS_NAME, 0).edit().putString(UserDataUtils.KEY_USER_ID, "7");
			// A failed download does not keep later calls from loading the avatar.
			user.putString(UserDataUtils.KEY_HEAD_IMG, activity.getString(R.string.url_host) + "missing.png").commit();
			head.getUserHeadImg().setLogin(3, 2);
			user.putString(UserDataUtils.KEY_HEAD_IMG, activity.getString(R.string.url_host) + "head.png").commit();
			// Calls setLogin again on each poll while the file is missing. The test therefore
			// relies on a call made after the failed download still starting a new one.
			Wait.until(() -> {
				if (!cached.exists()) {
					head.getUserHeadImg().setLogin(3, 2);
				}
				return cached.exists();
			});
		} finally {
			// Stopped in finally so that the port is freed even when the wait times out.
			backend.stop(0);
		}
		Bitmap shown = ((BitmapDrawable) login.getDrawable()).getBitmap();
		// A transparent corner and an opaque centre of the 64 px bitmap show that the avatar was
		// drawn round, not square.
		assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
		assertTrue(Color.alpha(shown.getPixel(32, 32)) > 0);
		assertEquals(View.VISIBLE, badge.getVisibility());
		// The badge shows the first setLogin argument.
		assertEquals("3", badge.getText().toString());

		// With the backend gone, the next call shows the 64 px avatar from the file.
		login.setImageDrawable(null);
		// Clears the loader's memory cache, so the next load cannot come from memory and must read
		// the saved file.
		ImageLoader.getInstance().clearMemoryCache();
		head.getUserHeadImg().setLogin(0, 2);
		// 64 is the width of the saved bitmap. Polling the width also waits past the null drawable
		// set above.
		Wait.until(() -> width(login) == 64);
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void stopLoadingWithoutTheButtonLeavesItHidden() {
		head.startLoading();
		assertEquals(View.VISIBLE, head.getProgressBar().getVisibility());
		assertEquals(View.INVISIBLE, head.getButtonRight().getVisibility());
		// stopLoading(false) hides the progress bar but leaves the right button as startLoading
		// left it, invisible. Only true makes the button visible again.
		head.stopLoading(false);
		assertEquals(View.INVISIBLE, head.getProgressBar().getVisibility());
		assertEquals(View.INVISIBLE, head.getButtonRight().getVisibility());
		head.startLoading();
		head.stopLoading(true);
		assertEquals(View.VISIBLE, head.getButtonRight().getVisibility());
	}
}
