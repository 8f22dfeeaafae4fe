/*
 * Home screen fragment that fills in TV2HomeFragment's hooks. It supplies the scroll speed from
 * ConfigTV, five data attempts, its own Umeng page name, the home_page_tv2 layout and a visible
 * head icon.
 */
package com.tv.galsalia.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tv.galsalia.ConfigTV;
import com.tv.galsalia.framework.BasicFragment;
import com.tv.galsalia.module.main.tv2.TV2HomeFragment;

import galsalia.tv.tytv.R;

public class TVHomeFragmet extends TV2HomeFragment{

	private float top_text_speed = ConfigTV.auto_scroll_text_speed;
	private int try_time = 5;
	
	
	@Override
	protected float getAutoScrollSpeed() {
		return top_text_speed;
	}
	
	@Override
	protected int getDataTryTime() {
		return try_time;
	}
	@Override
	protected BasicFragment getChildFragment() {
		return this;
	}
	@Override
	protected String getUmengName() {
		return getString(R.string.umeng_fragment_home);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		// Because the parent is null, the root layout parameters in the layout file are not
		// applied at inflation.
		return inflater.inflate(com.tv.galsalia.R.layout.home_page_tv2 , null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Called after super.onActivityCreated, so the base setup has already run once the view
		// exists.
		headView();
	}
	
	private void headView(){
		getHeadView().getIconView().setVisibility(View.VISIBLE);
	}
}
