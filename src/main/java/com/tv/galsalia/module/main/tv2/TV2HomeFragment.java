/*
 * Home page logic for subclasses that supply the notice scroll speed and the retry count.
 * onActivityCreated binds the views and calls loadData, which fetches the home JSON on a
 * background thread and posts the result back through the shared handler. showHomeData then saves
 * the backend's package fields, starts the endless notice scroll and fills the menu pager through
 * showMenus, which Menu2Activity also uses. onDestroyView clears both the result post and the
 * scroll loop from the handler.
 */
package com.tv.galsalia.module.main.tv2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galsalia.SDK.utils.Size;
import com.google.gson.Gson;
import com.tv.galsalia.R;
import com.tv.galsalia.TVApplication;
import com.tv.galsalia.framework.BasicFragment;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.module.main.tv2.utils.MainOptions;
import com.tv.galsalia.net.ApiUtil;
import com.tv.galsalia.net.BackendUtil;
import com.tv.galsalia.utils.Config;
import com.tv.galsalia.view.HeadView;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The home page: loads the home data from the backend and shows its notice and menu pages.
 */
public abstract class TV2HomeFragment extends BasicFragment {
	private HeadView headView;
	private TextView tv_notice;
	private ViewPager vp_menu;
	private LinearLayout ll_dots;
	/**
	 * Bound to the looper of the thread that creates the fragment, so both the loader's result and
	 * every scroll step run there.
	 */
	private Handler handler = new Handler();
	/**
	 * The notice's horizontal scroll in pixels, kept as a float so speeds below one pixel add up;
	 * for example, 0.5 moves one pixel every two frames.
	 */
	private float noticeX;

	/** Pixels the notice moves each frame. */
	protected abstract float getAutoScrollSpeed();

	/** How many times the home data is asked for before the page gives up. */
	protected abstract int getDataTryTime();

	protected HeadView getHeadView() {
		return headView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		headView = new HeadView(getActivity(), (ViewGroup) view.findViewById(R.id.head_view));
		tv_notice = (TextView) view.findViewById(R.id.home_notice);
		vp_menu = (ViewPager) view.findViewById(R.id.home_menu_pager);
		ll_dots = (LinearLayout) view.findViewById(R.id.home_menu_dots);
		headView.getButtonRight().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The head view's right button reloads the data, and each call starts a new
				// thread.
				loadData();
			}
		});
		loadData();
	}

	@Override
	public void onDestroyView() {
		// Stops the notice loop and any pending result post before the views go away.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	private void loadData() {
		headView.startLoading();
		final String url = ApiUtil.throughEffectiveHostNet(getActivity(), R.string.url_home_data) + "?skey=" + Config.getSkey();
		final int tryTime = getDataTryTime();
		new Thread() {
			@Override
			public void run() {
				HomeData data = null;
				// Tries run back to back until one parses; with 3 tries, two failures followed by
				// a success stop after the third, and 0 tries leaves data null.
				for (int i = 0; data == null && i < tryTime; i++) {
					data = getHomeData(url);
				}
				final HomeData result = data;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showHomeData(result);
					}
				});
			}
		}.start();
	}

	/**
	 * Returns null for a non-200 status, a network error or a parse error, which lets the caller's
	 * loop try again; the connection is closed either way.
	 */
	private static HomeData getHomeData(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				return new Gson().fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), HomeData.class);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private void showHomeData(HomeData data) {
		// The thread can finish after the fragment has been detached, and this check keeps the
		// result from touching a missing activity or its views.
		if (!isAdded()) {
			return;
		}
		headView.stopLoading(true);
		if (data == null) {
			Toast.makeText(getActivity(), R.string.home_data_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// Saved for Utils.whetherStartTaoLeShanApp, which checks whether that package is
		// installed.
		BackendUtil.getInstance(getActivity()).save(data.packagename, data.apkdown);
		tv_notice.setText(data.notice);
		// Removing the old loop first keeps only one running after a reload, since two would
		// double the speed.
		handler.removeCallbacks(scrollNotice);
		handler.post(scrollNotice);
		headView.getUserHeadImg().setLogin(data.msg, 2);
		showMenus(getActivity(), vp_menu, ll_dots, data.menu, MainOptions.getInstance(getActivity()).isShowMenuName());
	}

	private Runnable scrollNotice = new Runnable() {
		@Override
		public void run() {
			noticeX += getAutoScrollSpeed();
			// Once the offset passes the text's drawn width, it jumps to minus the view width so
			// the text comes back in from the right; with 300 px of text, a 200 px view and speed
			// 2, it goes 298, 300, 302 and then -200.
			if (noticeX > tv_notice.getPaint().measureText(tv_notice.getText().toString())) {
				noticeX = -tv_notice.getWidth();
			}
			tv_notice.scrollTo((int) noticeX, 0);
			// 16 ms between steps is about 60 frames a second, and the loop ends only when its
			// callbacks are removed.
			handler.postDelayed(this, 16);
		}
	};

	/**
	 * Lays the menus out in pages of rows x columns (MainOptions), one cell each, with page dots.
	 */
	public static void showMenus(final FragmentActivity activity, ViewPager pager, final LinearLayout dots,
			MenuItem[] menus, boolean showName) {
		MainOptions options = MainOptions.getInstance(activity);
		int column = options.getColumn();
		// Row and column must be positive because both are used as divisors below; the defaults of
		// 2 and 4 give 8 cells a page.
		int perPage = options.getRow() * column;
		// Must already be set, since every cell takes its pixel size from it.
		Size size = options.getMenuSize();
		final List<View> pages = new ArrayList<View>();
		// With 8 per page, 4 columns and 10 menus, i 0 opens page one and its first row, i 4 opens
		// a second row, and i 8 opens page two with one row for menus 8 and 9; a null array makes
		// no pages.
		for (int i = 0; menus != null && i < menus.length; i++) {
			if (i % perPage == 0) {
				LinearLayout page = new LinearLayout(activity);
				page.setOrientation(LinearLayout.VERTICAL);
				pages.add(page);
			}
			LinearLayout page = (LinearLayout) pages.get(pages.size() - 1);
			if (i % column == 0) {
				page.addView(new LinearLayout(activity));
			}
			((LinearLayout) page.getChildAt(page.getChildCount() - 1)).addView(
					createMenuView(activity, menus[i], showName, options.isShowMenuLine()),
					new LinearLayout.LayoutParams(size.getWidth(), size.getHeight()));
		}
		// Pages are built once and reused: instantiateItem attaches a prebuilt view and
		// destroyItem detaches it, because a view can have only one parent.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Cleared first so that a repeated call, such as after a reload, replaces the dots instead
		// of adding more.
		dots.removeAllViews();
		for (int i = 0; options.isShowMenuCirclePageIndicator() && i < pages.size(); i++) {
			View dot = LayoutInflater.from(activity).inflate(R.layout.menu_dot, dots, false);
			dot.setSelected(i == 0);
			dots.addView(dot);
		}
		// Selects the dot whose index matches the page; with the indicator off there are no dots,
		// so the loop does nothing.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < dots.getChildCount(); i++) {
					dots.getChildAt(i).setSelected(i == position);
				}
			}
		});
	}

	private static View createMenuView(final FragmentActivity activity, final MenuItem item, boolean showName, boolean showLine) {
		final TVApplication app = (TVApplication) activity.getApplication();
		// Inflated without a parent, so the root's own layout params are ignored and showMenus
		// sets the cell size when it adds the view.
		View cell = LayoutInflater.from(activity).inflate(R.layout.menu_item, null);
		((ImageView) cell.findViewById(R.id.menu_item_icon)).setImageResource(app.getMenuIconRes(item.getLable(), activity));
		TextView name = (TextView) cell.findViewById(R.id.menu_item_name);
		name.setText(item.getName());
		name.setVisibility(showName ? View.VISIBLE : View.GONE);
		if (showLine) {
			cell.setBackgroundResource(R.drawable.menu_line);
		}
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The application class handles the click and receives the activity, its fragment
				// manager, the app name resource and the item.
				app.onMenuItemSelected(activity, activity.getSupportFragmentManager(), R.string.app_name, item);
			}
		});
		return cell;
	}

	/**
	 * Gson fills these fields from the home JSON by field name, and missing keys leave them null
	 * or 0.
	 */
	private static class HomeData {
		private String notice;
		private int msg;
		private String packagename;
		private String apkdown;
		private MenuItem[] menu;
	}
}
