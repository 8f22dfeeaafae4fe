/*
 * Robolectric tests of the home screen in MainActivity against BackendStandIn, which the before
 * and after methods start and stop on the host's port around each test. launchAndWait builds the
 * activity and polls until the menu pager has an adapter, the sign that the menus have been
 * loaded. cell finds a menu cell by its label. The tests check the grid paging, routing through a
 * submenu to a game, and how often a failing server is asked before the user sees a toast.
 */
package com.tv.galsalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tv.galsalia.module.main.MainActivity;
import com.tv.galsalia.module.main.tv2.Menu2Activity;
import com.tv.galsalia.module.yaosaizi.version_1_8.YaosaiziMainActivity;
import com.tv.galsalia.net.BackendUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private Application app = RuntimeEnvironment.getApplication();
	private HttpServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = BackendStandIn.start(app.getString(R.string.url_host));
	}

	@After
	public void stopBackend() {
		// Stops whichever server the field holds, so the replacement server made in the
		// failing-backend test is stopped too.
		backend.stop(0);
	}

	private FragmentActivity launchAndWait() throws Exception {
		FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.home_menu_pager);
		Wait.until(() -> pager.getAdapter() != null);
		return activity;
	}

	/** The menu cell showing name, searched below root. */
	private static View cell(View root, String name) {
		// Depth-first search that returns the parent of the first TextView in child order whose
		// text equals name exactly.
		if (root instanceof TextView && name.equals(((TextView) root).getText().toString())) {
			return (View) root.getParent();
		}
		// The instanceof check in the loop condition makes a view that is not a group end the loop
		// at once, giving null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = cell(((ViewGroup) root).getChildAt(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void homePageShowsTheBackendMenusInPagesOfTheGrid() throws Exception {
		FragmentActivity activity = launchAndWait();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.home_menu_pager);
		// 11 menus in pages of 2 x 3 (a 320 px wide screen).
		assertEquals(2, pager.getAdapter().getCount());
		// The first page is full, with 2 rows of 3 cells each, and the second page holds the other
		// 11 - 6 = 5.
		ViewGroup page = (ViewGroup) pager.getChildAt(0);
		assertEquals(2, page.getChildCount());
		assertEquals(3, ((ViewGroup) page.getChildAt(0)).getChildCount());
		assertEquals(2, ((LinearLayout) activity.findViewById(R.id.home_menu_dots)).getChildCount());
		assertTrue(cell(page, "Coins").isShown());
		assertTrue(((TextView) activity.findViewById(R.id.home_notice)).getText().toString().startsWith("Welcome"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.head_view_icon).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.head_view_btn_right).getVisibility());
		assertEquals("galsalia.tv.leshan", BackendUtil.getInstance(app).getPackageName());
		// The analytics calls are written to the log under this tag, so the page-start event is
		// found by its message text.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageStart home")));

		TVApplication tv = (TVApplication) app;
		// Labels are trimmed before the lookup, so " 1001 " maps to the same icon as 1001, and an
		// unknown label gives 0.
		assertEquals(R.drawable.main_btn_ggk, tv.getMenuIconRes(" 1001 ", app));
		assertEquals(0, tv.getMenuIconRes("999", app));
	}

	@Test
	public void aSubmenuOpensMenu2WhoseCellsRouteAgain() throws Exception {
		FragmentActivity activity = launchAndWait();
		// The click only records the start of Menu2Activity. The test then builds that activity
		// itself from the recorded intent.
		cell(activity.getWindow().getDecorView(), "Games").performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Menu2Activity.class.getName(), next.getComponent().getClassName());

		Menu2Activity menu2 = Robolectric.buildActivity(Menu2Activity.class, next).setup().get();
		assertEquals("Games", ((TextView) menu2.findViewById(R.id.head_view_title)).getText().toString());
		assertEquals(1, ((LinearLayout) menu2.findViewById(R.id.menu2_ads)).getChildCount());
		cell(menu2.getWindow().getDecorView(), "Dice").performClick();
		assertEquals(YaosaiziMainActivity.class.getName(), shadowOf(menu2).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailingBackendIsAskedGetDataTryTimesThenTheUserIsTold() throws Exception {
		// Replaces the server with one on the same port that answers every request with status 500
		// and counts the requests.
		backend.stop(0);
		final AtomicInteger tries = new AtomicInteger();
		backend = HttpServer.create(new InetSocketAddress("localhost", URI.create(app.getString(R.string.url_host)).getPort()), 0);
		backend.createContext("/", exchange -> {
			tries.incrementAndGet();
			// A length of -1 sends the status with no response body.
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		backend.start();
		FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Wait.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.home_data_failed), ShadowToast.getTextOfLatestToast());
		// Exactly 5 requests reach the server before the failure toast. Changing the app's retry
		// count breaks this number.
		assertEquals(5, tries.get());
		// The right header button is visible again after the failed load.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.head_view_btn_right).getVisibility());
	}
}
