/*
 * Maps a menu label code string to a drawable resource id by looking the drawable up by name, for
 * use as a menu icon. The one static method trims the label and compares it against a fixed set of
 * codes. For the first match it asks the Context's Resources for a drawable of that name inside
 * the package named by the package_name string resource. Several codes share one drawable, and
 * unmatched codes produce 0, which Android treats as no resource.
 */
package com.tv.galsalia.utils;

import android.content.Context;

import com.galsalia.SDK.utils.SDLog;

import galsalia.tv.tytv.R;

public class Util {
	/**
	 * Resolves the icon at run time with Resources.getIdentifier instead of a compiled R.drawable
	 * constant, so the drawable name and package are looked up by string on every call. Example:
	 * label " 103 " trims to "103" and yields the id of main_btn_shop, or 0 if that drawable does
	 * not exist in the named package. A null label throws NullPointerException at the first trim,
	 * and context must be non-null.
	 */
	public static int getMenuIconRes(String lable,Context context){
		// Stays 0 when the label matches no branch; getIdentifier also returns 0 when the named
		// drawable cannot be found, so callers cannot tell the two cases apart.
		int res = 0;
		// Every comparison trims again, so surrounding whitespace never affects the match, but
		// exact equality is still required: "0103" or "103a" fall through to 0.
		if(lable.trim().equals("101")){
			res = context.getResources().getIdentifier("main_btn_yaojinbi", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("102") || lable.trim().equals("1001")){
			res = context.getResources().getIdentifier("main_btn_ggk", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("103")){
			res = context.getResources().getIdentifier("main_btn_shop", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("104")){
			res = context.getResources().getIdentifier("main_btn_youjinxi", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("105")){
			res = context.getResources().getIdentifier("main_btn_zhuanjingbi", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("106")){
			res = context.getResources().getIdentifier("main_btn_leyouxi", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("10601")){
			res = context.getResources().getIdentifier("main_btn_yaosaizi", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("10602")){
			res = context.getResources().getIdentifier("main_btn_yaoshen", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("10603")){
			res = context.getResources().getIdentifier("main_btn_unique", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("10604")){
			res = context.getResources().getIdentifier("main_btn_guess_blue", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("10605")){
			res = context.getResources().getIdentifier("main_btn_fangkuai", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("107")){
			res = context.getResources().getIdentifier("main_btn_meishihui", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("108")){
			res = context.getResources().getIdentifier("main_btn_ilvyou", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("109")){
			res = context.getResources().getIdentifier("main_btn_eshenhuo", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("110")){
			res = context.getResources().getIdentifier("main_btn_video", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("111")){
			res = context.getResources().getIdentifier("main_btn_dapingpai", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("112")){
			res = context.getResources().getIdentifier("main_btn_bao", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("113")){
			res = context.getResources().getIdentifier("main_btn_caipiao", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("114")){
			res = context.getResources().getIdentifier("main_btn_kuaizixun", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("115")){
			res = context.getResources().getIdentifier("main_btn_guoxue", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("116")){
			res = context.getResources().getIdentifier("main_btn_kingactive", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("120")){
			res = context.getResources().getIdentifier("main_btn_wincoin", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("119")){
			res = context.getResources().getIdentifier("main_btn_hotactive", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("117")){
			res = context.getResources().getIdentifier("main_btn_videowindos", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("118")){
			res = context.getResources().getIdentifier("main_btn_dayshop", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("121")){
			res = context.getResources().getIdentifier("main_btn_yaoshen", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("122")){
			res = context.getResources().getIdentifier("main_btn_msyl", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("123")){
			res = context.getResources().getIdentifier("main_btn_yaodj", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("124")){
			res = context.getResources().getIdentifier("main_btn_csh", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("125")){
			res = context.getResources().getIdentifier("main_btn_tuangou", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1010")){
			res = context.getResources().getIdentifier("main_btn_kuaizixun", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1002")){
			res = context.getResources().getIdentifier("main_btn_serveyou", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1000")){
			res = context.getResources().getIdentifier("main_btn_wonderfulprogram", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1004")){
			res = context.getResources().getIdentifier("main_btn_countystyle", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1005")){
			res = context.getResources().getIdentifier("main_btn_industrystar", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1003")){
			res = context.getResources().getIdentifier("main_btn_tls", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1007")){
			res = context.getResources().getIdentifier("main_btn_ppffk", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1018")){
			res = context.getResources().getIdentifier("main_btn_qnjiaoyou", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1019")){
			res = context.getResources().getIdentifier("main_btn_meishihui", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1017")){
			res = context.getResources().getIdentifier("main_btn_csh", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("1020")){
			res = context.getResources().getIdentifier("main_btn_plice", "drawable", context.getResources().getString(R.string.package_name));
		}else if(lable.trim().equals("2002")){
			res = context.getResources().getIdentifier("main_btn_3dxiong", "drawable", context.getResources().getString(R.string.package_name));
		}
		// Logs the resolved id, including 0 for unmatched labels, under the "info" tag before
		// returning.
		SDLog.i("info", "res id " + res);
		return res;
	}

}
