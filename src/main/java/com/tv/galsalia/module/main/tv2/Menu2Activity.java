/*
 * Builds a submenu screen from intent extras: the title goes into the head view, the list_ad
 * images form a horizontal strip, and list_menu fills the same paged grid that
 * TV2HomeFragment.showMenus builds for the home page, with names shown according to the submenu
 * option.
 */
package com.tv.galsalia.module.main.tv2;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tv.galsalia.R;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.module.main.tv2.menu.MenuItem.AdMenuItem;
import com.tv.galsalia.module.main.tv2.utils.MainOptions;
import com.tv.galsalia.view.HeadView;

import java.util.ArrayList;

/**
 * A submenu: its carousel images in a strip over its menus, laid out as on the home page.
 */
public class Menu2Activity extends FragmentActivity {
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu2);
		HeadView headView = new HeadView(this, (ViewGroup) findViewById(R.id.head_view));
		headView.getTitleTextView().setText(getIntent().getStringExtra("title"));
		// Only the back button is shown, and it closes this screen.
		headView.getButtonRight().setVisibility(View.GONE);
		headView.getButtonLeft().setVisibility(View.VISIBLE);
		headView.getButtonLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout ads = (LinearLayout) findViewById(R.id.menu2_ads);
		// list_ad must be an ArrayList of AdMenuItem; the cast is unchecked, and each element is
		// checked only as the loop reads it.
		for (AdMenuItem ad : (ArrayList<AdMenuItem>) getIntent().getSerializableExtra("list_ad")) {
			ImageView iv = new ImageView(this);
			iv.setAdjustViewBounds(true);
			// With full height and adjustViewBounds, each view's width follows the picture's
			// aspect ratio.
			ads.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().displayImage(ad.getImg(), iv);
		}
		// list_menu must be present; it is turned into an array because showMenus takes
		// MenuItem[].
		ArrayList<MenuItem> menus = (ArrayList<MenuItem>) getIntent().getSerializableExtra("list_menu");
		TV2HomeFragment.showMenus(this, (ViewPager) findViewById(R.id.menu2_pager),
				(LinearLayout) findViewById(R.id.menu2_dots), menus.toArray(new MenuItem[menus.size()]),
				MainOptions.getInstance(this).isShowMenu2Name());
	}
}
