/*
 * Configures the app at startup. After the base class's shared setup, it turns the TV icon flag
 * off, sets feature switches, and sizes the main menu from the screen width. Menu item clicks and
 * icon lookups are passed on to MenuJumpUtil and Util.
 */
package com.tv.galsalia;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.galsalia.SDK.utils.Size;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.module.main.tv2.utils.MainOptions;
import com.tv.galsalia.sharedata.ShareData;
import com.tv.galsalia.utils.MenuJumpUtil;
import com.tv.galsalia.utils.Util;
import com.tv.galsalia.utils.newFunctionOptions;

public class BaseTVApplication extends TVApplication{

	@Override
	public void onCreate() {
		super.onCreate();
		// This must run after super.onCreate(), because the base init saves the TV icon flag as
		// true and this call overwrites it with false.
		init();
		initMainMenus();
		initNewFunction();
	}
	private void initNewFunction() {
		newFunctionOptions functionOptions = newFunctionOptions.getInstance(getApplicationContext());
		functionOptions.setOpenBaoSearch(true);
		functionOptions.setOpenContactUs(false);
		functionOptions.setOpenGGKItemDescription(true);
		functionOptions.setOpenAnswerImpactGateway(false);
	}
	private void init(){
		new ShareData(getApplicationContext()).saveShowTVIcon(false);
	}
	private void initMainMenus(){
		MainOptions options = MainOptions.getInstance(getApplicationContext());
		options.setShowMenu2Name(true);
		options.setShowMenuName(true);
		options.setShowMenuCirclePageIndicator(true);
		options.setShowMenuLine(true);
        DisplayMetrics dm=getResources().getDisplayMetrics();
        int w,h;
        // Screens wider than 480 pixels get 90dp items and all others get 62dp. Height is the
        // width divided by 1.3889, so 90dp gives about 64.8dp, which at density 1.5 becomes 135 by
        // 97 pixels after the int cast truncates.
        if(dm.widthPixels>480){
        	int widthDp = 90;
            w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, dm);
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (widthDp/1.3889), dm);
        }else{
        	int widthDp = 62;
            w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, dm);
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (widthDp/1.3889), dm);
        }
        
        // Only screens narrower than 480 pixels get the 2 by 3 grid. At exactly 480, the 62dp size
        // is used but the grid call is skipped.
        if(dm.widthPixels<480){
        	options.setMainMenuRowAndColumn(2, 3);
        }
        
        options.setMenuSize(new Size(w, h));
	}
	@Override
	public void onMenuItemSelected(Activity context,
			FragmentManager manager,int titleId, MenuItem item) {
		MenuJumpUtil.onMenuItemSelected(context, manager, titleId, item);
	}
	
	@Override
	public int getMenuIconRes(String label,Context context){
		return Util.getMenuIconRes(label, context);
	}
}
