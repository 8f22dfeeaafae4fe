/*
 * Base application that, on creation, sets up push, analytics, the offer wall, location, video
 * player keys, the image loader and cache directories. It then saves default shared preferences
 * and runs the stored-data migration checks. Subclasses must supply menu click handling and menu
 * icon lookup.
 */
package com.tv.galsalia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.dm.android.DMOfferWall;
import cn.jpush.android.api.JPushInterface;

import com.baidu.cyberplayer.core.BVideoView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galsalia.SDK.utils.SDLog;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.sharedata.ShareData;
import com.tv.galsalia.sharedata.UserDataUtils;
import com.tv.galsalia.utils.BaiduLocsUitls;
import com.tv.galsalia.utils.CacheUtils;
import com.tv.galsalia.utils.Config;
import com.umeng.analytics.MobclickAgent;

public abstract class TVApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// init runs before both checkOldToNew calls. A subclass's own onCreate code runs only
		// after this whole method returns, so any values it saves replace the defaults set here.
		init();
		new UserDataUtils(this).checkOldToNew();
		new ShareData(this).checkOldToNew();
	}
	private void init(){
		Config.initSkey();
		JPushInterface.setDebugMode(false);
		JPushInterface.init(getApplicationContext());
		SDLog.setDebugLog(false);
		initImageLoader(getApplicationContext());
		new ShareData(getApplicationContext()).saveShowTVIcon(true);
		CacheUtils.initDir();
		ShareData sd = new ShareData(getApplicationContext());
		sd.saveYjbVibrator(true);
		sd.saveControlMediaVoice(true);
		MobclickAgent.openActivityDurationTrack(false);
		DMOfferWall.init(TVApplication.this, getString(R.string.dm_offerwall_key));
		BaiduLocsUitls.startLocation(getApplicationContext());
		BVideoView.setAKSK(getString(R.string.baidu_bervideo_ak), getString(R.string.baidu_bervideo_sk));
	}
	/**
	 * Public and static so the loader can be set up from any context, and ImageLoader must be
	 * initialized before images are displayed. It uses three download threads at priority 3,
	 * serves the newest requests first (LIFO), keeps a weakly held memory cache with one size per
	 * image, and names disk cache files by MD5, capped at 50 MB and 100 files.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new WeakMemoryCache())
				.discCacheSize(50 * 1024 * 1024)//50Mb
				.discCacheFileCount(100)
				.build();
		ImageLoader.getInstance().init(config);
	}
	public abstract void onMenuItemSelected(Activity context,FragmentManager manager,int titleId, MenuItem item);
	public abstract int getMenuIconRes(String label,Context context);
}
