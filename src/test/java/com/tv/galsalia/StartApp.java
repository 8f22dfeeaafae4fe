/*
 * Runs the whole app rather than checking it. It finds the launcher activity through the package
 * manager instead of naming it, so it follows the manifest. It waits twice, first for the pager's
 * adapter and then for every page to exist, before reading the cells row by row and drawing the
 * decor view with native graphics.
 */
package com.tv.galsalia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendStandIn;

/**
 * The start run (mvn -q test -Dtest=StartApp): the app launched from its manifest against the
 * backend stand-in; prints the notice and each menu page, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartApp {
	@SuppressWarnings("unchecked")
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HttpServer backend = BackendStandIn.start(app.getString(R.string.url_host));
		try {
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// The launch intent names the class only as a string, so the class is loaded by
			// reflection. The unchecked cast here is why the method suppresses warnings.
			Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			final ViewPager pager = (ViewPager) activity.findViewById(R.id.home_menu_pager);
			Wait.until(() -> pager.getAdapter() != null);
			// ViewPager builds only the pages near the current one. Raising the offscreen limit to
			// the page count makes it build them all, which the next wait confirms.
			pager.setOffscreenPageLimit(pager.getAdapter().getCount());
			Wait.until(() -> pager.getChildCount() == pager.getAdapter().getCount());
			System.out.println("Notice: " + ((TextView) activity.findViewById(R.id.home_notice)).getText());
			for (int i = 0; i < pager.getChildCount(); i++) {
				StringBuilder names = new StringBuilder("Page " + (i + 1) + ":");
				ViewGroup page = (ViewGroup) pager.getChildAt(i);
				// Each page is a group of rows, each row a group of cells, and each cell holds a
				// menu_item_name text.
				for (int r = 0; r < page.getChildCount(); r++) {
					ViewGroup row = (ViewGroup) page.getChildAt(r);
					for (int c = 0; c < row.getChildCount(); c++) {
						names.append(" [").append(((TextView) row.getChildAt(c).findViewById(R.id.menu_item_name)).getText()).append("]");
					}
				}
				System.out.println(names);
			}
			View decor = activity.getWindow().getDecorView();
			// Sized from the laid-out decor view, since createBitmap throws on a zero width or
			// height.
			Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(screen));
			// The path is relative to the working directory, so the target folder must already
			// exist there or opening the file throws.
			FileOutputStream out = new FileOutputStream("target/screen.png");
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Screenshot: target/screen.png");
		} finally {
			backend.stop(0);
		}
	}
}
