/*
 * Robolectric tests of TVApplication.onMenuItemSelected, fed menu items that Gson parses from
 * short JSON. route runs the router on a plain FragmentActivity, idles the main looper so posted
 * work finishes, and returns the next started intent or null. The tests cover submenus, lists,
 * outside URLs, an ad screen shown before its target, routes that need a signed-in user, and
 * launching or downloading another app.
 */
package com.tv.galsalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tv.galsalia.module.ad.AdActivity;
import com.tv.galsalia.module.main.tv2.Menu2Activity;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.module.surprise.SurpriseListActivity;
import com.tv.galsalia.module.web.WebDefActivity;
import com.tv.galsalia.module.web.WebNewsActivity;
import com.tv.galsalia.module.yaojinbi.YaojinbiActivity;
import com.tv.galsalia.sharedata.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuRoutingTest {
	private FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

	/** Clicks the menu as the home page does and returns the screen it started, if any. */
	private Intent route(String json) {
		// Gson's fromJson parses leniently, so it accepts the single-quoted strings and bare keys
		// used below.
		MenuItem item = new Gson().fromJson(json, MenuItem.class);
		((TVApplication) activity.getApplication()).onMenuItemSelected(activity, activity.getSupportFragmentManager(), R.string.app_name, item);
		// Without this idle, work that the router posts to the main thread would not have run, and
		// no intent would be recorded yet.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activity started since the last one.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void signIn() {
		// A stored user ID is enough for the app to count the user as signed in.
		activity.getSharedPreferences(UserDataUtils.PREFS_NAME, 0).edit().putString(UserDataUtils.KEY_USER_ID, "7").commit();
	}

	@Test
	public void openRoutes() {
		// A menu with key children routes to Menu2Activity, with the title, the children as
		// list_menu and the carousel entries as list_ad.
		Intent menu2 = route("{name:'Games',lable:'106',key:[{name:'Dice',lable:'10601'}],carousel:[{img:'a.png'}]}");
		assertEquals(Menu2Activity.class.getName(), menu2.getComponent().getClassName());
		assertEquals("Games", menu2.getStringExtra("title"));
		assertEquals("Dice", ((List<MenuItem>) menu2.getSerializableExtra("list_menu")).get(0).getName());
		assertEquals(1, ((List<?>) menu2.getSerializableExtra("list_ad")).size());

		// Label " 104 " is trimmed and routes to the surprise list, with type 1 and the menu name
		// as sk_title.
		Intent surprise = route("{name:'Surprise',lable:' 104 '}");
		assertEquals(SurpriseListActivity.class.getName(), surprise.getComponent().getClassName());
		assertEquals("1", surprise.getStringExtra("type"));
		assertEquals("Surprise", surprise.getStringExtra("sk_title"));

		// Label 2101 hands the item's url to any viewer through ACTION_VIEW.
		Intent browser = route("{name:'Web',lable:'2101',url:'http://localhost:18080/'}");
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://localhost:18080/", browser.getDataString());
	}

	@Test
	public void flagImagesShowTheAdScreenFirst() {
		// A non-empty flagimg_a list sends the user to AdActivity first, with label 101's target
		// YaojinbiActivity to follow.
		Intent ad = route("{name:'Coins',lable:'101',flagimg_a:['http://localhost:18080/flag.png']}");
		assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
		Activity adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
		// At 500 ms short of AD_DEFAULT_STIME nothing has started yet. The next 600 ms pass that
		// time by 100 ms, and the ad screen then starts the target and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigTV.AD_DEFAULT_STIME - 500));
		assertNull(shadowOf(adScreen).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(YaojinbiActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(adScreen.isFinishing());
	}

	@Test
	public void guardedRoutesAskASignedOutUserToSignIn() {
		// Label 114 needs a user. While signed out, no activity starts and the login dialog
		// appears under its tag.
		assertNull(route("{name:'News',lable:'114'}"));
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("login_dialog"));

		signIn();
		Intent news = route("{name:'News',lable:'114'}");
		assertEquals(WebNewsActivity.class.getName(), news.getComponent().getClassName());
		// Built from the host and the menu name as the title query.
		String url = "http://localhost:18080/news.html?title=News";
		assertEquals(url, news.getStringExtra("main_url"));

		FragmentActivity web = Robolectric.buildActivity(WebNewsActivity.class, news).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		// The right header button starts a chooser, and the share intent sits inside it as
		// EXTRA_INTENT.
		web.findViewById(R.id.head_view_btn_right).performClick();
		Intent send = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("新闻 | TY TVNews " + url, send.getStringExtra(Intent.EXTRA_TEXT));

		// Label 105 starts no activity. It logs the offer-wall event and opens the offer wall,
		// whose toast text is checked.
		assertNull(route("{name:'Earn',lable:'105'}"));
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent dm_offerwall_show")));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Offer wall"));
	}

	@Test
	public void theOtherAppIsLaunchedWhenInstalledElseItsDownloadOpens() {
		String other = activity.getString(R.string.url_other_app_packagename);
		// While the other package is not installed, label 1013 opens that app's download page in
		// WebDefActivity.
		Intent down = route("{name:'Le Shan',lable:'1013'}");
		assertEquals(WebDefActivity.class.getName(), down.getComponent().getClassName());
		assertEquals(activity.getString(R.string.url_other_app_down), down.getStringExtra("main_url"));

		// Registers a launcher activity for the other package, so the package manager reports it
		// installed and the same route now starts that app.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = other;
		info.activityInfo.name = other + ".Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(other), info);
		assertEquals(other, route("{name:'Le Shan',lable:'1013'}").getComponent().getPackageName());
	}
}
