/*
 * Routes a tapped menu entry to the screen it should open. A menu that carries sub-items always
 * goes to a second-level menu screen along with its sub-items and carousel ads. Any other menu is
 * dispatched on its trimmed label string, first through a long chain of exact matches and then
 * through two prefix checks. Most branches first run a LoginDialog check and continue only when it
 * returns false; they then build a Bundle, often through a web fragment's createArguments, and
 * hand it to AdJump together with the menu's image array. A label that matches no branch does
 * nothing.
 */
package com.tv.galsalia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;

import com.galsalia.SDK.utils.SDLog;
import com.tv.galsalia.module.ad.utils.AdJump;
import com.tv.galsalia.module.bao.ui.main.BfActivity;
import com.tv.galsalia.module.basketball.BasketBallActivity;
import com.tv.galsalia.module.ggk.GgkListActivity;
import com.tv.galsalia.module.leshanGGK.LeShanGgkListActivity;
import com.tv.galsalia.module.lookvideo.main.MainpageVideoActivity;
import com.tv.galsalia.module.main.tv2.Menu2Activity;
import com.tv.galsalia.module.main.tv2.menu.MenuItem;
import com.tv.galsalia.module.main.tv2.menu.MenuItem.AdMenuItem;
import com.tv.galsalia.module.saomiao.SaoMiaoActivity;
import com.tv.galsalia.module.shop.ShopListAcitivty;
import com.tv.galsalia.module.surprise.SurpriseListActivity;
import com.tv.galsalia.module.unique.UniqueActivity;
import com.tv.galsalia.module.web.WebBigBrandsActivity;
import com.tv.galsalia.module.web.WebBigBrandsFragment;
import com.tv.galsalia.module.web.WebDefActivity;
import com.tv.galsalia.module.web.WebDefFragment;
import com.tv.galsalia.module.web.WebNewsActivity;
import com.tv.galsalia.module.web.WebNewsFragment;
import com.tv.galsalia.module.web.WebNewsYaoShenActivity;
import com.tv.galsalia.module.yaojinbi.YaojinbiActivity;
import com.tv.galsalia.module.yaosaizi.version_1_8.YaosaiziMainActivity;
import com.tv.galsalia.module.yaoshen.ui.YaoshenMainActivity;
import com.tv.galsalia.net.ApiUtil;
import com.tv.galsalia.net.BackendUtil;
import com.tv.galsalia.view.LoginDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import galsalia.tv.tytv.R;

/**
 * Holds no state; all routing lives in the one static method below, so it can be called from any
 * Activity without creating an instance.
 */
public class MenuJumpUtil {

	/**
	 * The sub-item check decides the whole path: a non-empty key array wins over whatever the
	 * label says. The result is a side effect only, an activity start or nothing, and no value is
	 * returned.
	 */
	public static void onMenuItemSelected(Activity context, FragmentManager manager, int titleId, MenuItem menu) {

		// The image array is read once and passed as the second argument to each AdJump call.
		// Branches that start an activity directly through an Intent do not use it.
		String[] url = menu.getFlagimg_a();

		// A null or zero-length key array falls through to the label dispatch. For example, three
		// sub-items take this branch even if the label is "101".
		if (menu.getKey() != null && menu.getKey().length > 0) {
			ArrayList<MenuItem> list = new ArrayList<MenuItem>();
			MenuItem[] menus = menu.getKey();
			// The arrays are copied into ArrayLists because Bundle.putSerializable needs a
			// Serializable container, and ArrayList is one.
			for (int i = 0; menus != null && i < menus.length; i++) {
				list.add(menus[i]);
			}
			// A null carousel still yields an empty list rather than null. For example, keys of
			// length 3 and a null carousel give list size 3 and list_ad size 0, so the receiving
			// screen always finds the key.
			ArrayList<AdMenuItem> list_ad = new ArrayList<AdMenuItem>();
			AdMenuItem[] ads = menu.getCarousel();
			for (int i = 0; ads != null && i < ads.length; i++) {
				list_ad.add(ads[i]);
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("list_menu", list);
			bundle.putSerializable("list_ad", list_ad);
			bundle.putString("title", menu.getName());
			// The sub-menu title is taken from the menu name. The label is never consulted on this
			// path.
			AdJump.jumpAdTV2(context, url, Menu2Activity.class, false, bundle);
		} else {

			// getLable() must be non-null here because trim is called on it. Trimming lets a label
			// such as " 101 " match "101".
			String lable = menu.getLable().trim();
			String title = "";
			String main_url = "";
			String str_share = "";
			// This starts as an empty Bundle, which is passed as-is by branches that need no
			// arguments. Web branches replace it wholesale with the result of createArguments, so
			// anything put into it earlier would be lost.
			Bundle bundle = new Bundle();
			// Exact-match labels are tested before the "20" and "21" prefix branches further down.
			// A new exact label beginning with "20" or "21" must therefore be placed above those
			// prefix checks, or the prefix branch will take it first.
			if (lable.equals("101")) {
				AdJump.jumpAdTV2(context, url, YaojinbiActivity.class, false, bundle);
			} else if (lable.equals("102")) {
				AdJump.jumpAdTV2(context, url, GgkListActivity.class, false, bundle);
			} else if (lable.equals("103")) {
				// Only the carousel ads are forwarded for the shop list. The sub-item list is not
				// built on this path because it was empty to reach here.
				ArrayList<AdMenuItem> list_ad = new ArrayList<AdMenuItem>();
				AdMenuItem[] ads = menu.getCarousel();
				for (int i = 0; ads != null && i < ads.length; i++) {
					list_ad.add(ads[i]);
				}
				bundle.putSerializable("list_ad", list_ad);
				AdJump.jumpAdTV2(context, url, ShopListAcitivty.class, false, bundle);
			} else if (lable.equals("104")) {
				// Labels 104 and 116 open the same list screen and differ only by "type": "1" here
				// with the menu name as title, "2" there with a resource title.
				bundle.putString("type", "1");
				bundle.putString("sk_title", menu.getName());
				AdJump.jumpAdTV2(context, url, SurpriseListActivity.class, false, bundle);
			} else if (lable.equals("105")) {
				// When the check returns true the empty block ends the call with nothing launched.
				// The jump happens only when it returns false, and the same pattern repeats in
				// every guarded branch below.
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// The analytics event is sent only after the login check passes, just before
					// jumpDm, so a blocked tap records no event.
					MobclickAgent.onEvent(context, context.getString(com.tv.galsalia.R.string.dm_offerwall_showname));
					AdJump.jumpDm(context, url, false);
				}
			} else if (lable.equals("106")) {
				// no target for this label
			} else if (lable.equals("10601")) {
				// Labels 10601 and 10602 need no login check and no arguments.
				AdJump.jumpAdTV2(context, url, YaosaiziMainActivity.class, false, bundle);
			} else if (lable.equals("10602")) {
				AdJump.jumpAdTV2(context, url, YaoshenMainActivity.class, false, bundle);
			} else if (lable.equals("10603")) {
				// Labels 10603 and 10604 differ from 10601 and 10602 only by being guarded; each
				// passes the empty bundle.
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					AdJump.jumpAdTV2(context, url, UniqueActivity.class, false, bundle);
				}
			} else if (lable.equals("10604")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					AdJump.jumpAdTV2(context, url, BasketBallActivity.class, false, bundle);
				}
			} else if (lable.equals("10605")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_fangkuai);
					// Unlike most web branches, the page address here comes straight from the menu
					// item rather than from ApiUtil with a string resource.
					main_url = menu.getUrl();
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebDefActivity.class, false, bundle);
				}
			} else if (lable.equals("1019")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_tymeishi);
					// Each ApiUtil.throughEffectiveHostNet call takes a string resource id and
					// returns the address handed to the web screen.
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_tymeishi);
					// The single key "title" is passed with true as the third argument. Label 121
					// passes the key "t" in the same position.
					String[] keys = new String[] { "title" };
					bundle = WebNewsFragment.createArguments(title, main_url, true, keys, "");
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("108")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_ilvyou);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_ilvyou);
					bundle = WebNewsFragment.createArguments(title, main_url, false, null, "");
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("109")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_eshenhuo);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_eshenhuo);
					// This branch passes null for the last argument where 108 and 115 pass an
					// empty string.
					bundle = WebNewsFragment.createArguments(title, main_url, false, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			}
			else if (lable.equals("110")) {
				AdJump.jumpAdTV2(context, url, MainpageVideoActivity.class, false, bundle);
			} else if (lable.equals("111")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_dapingpai);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_dapingpai);
					// The big-brands screen takes four arguments and has its own fragment and
					// activity pair.
					bundle = WebBigBrandsFragment.createArguments(title, main_url, false, null);
					AdJump.jumpAdTV2(context, url, WebBigBrandsActivity.class, false, bundle);
				}
			} else if (lable.equals("112")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					AdJump.jumpAdTV2(context, url, BfActivity.class, false, bundle);
				}
			} else if (lable.equals("113")) {
				// 彩票
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// Here the arguments come from WebDefFragment.createArguments while the target
					// is WebNewsActivity. Labels 1007, 123, 124, 1017, 1018 and 1020 use the same
					// pairing.
					title = context.getString(com.tv.galsalia.R.string.web_caipiao);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_caipiao);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("114")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(R.string.web_zixun);
					main_url = ApiUtil.throughEffectiveHostNet(context, R.string.url_kuaizixun);
					String[] keys = new String[] { "title" };
					// The share text is the fixed prefix followed by the app name resource, giving
					// "新闻 | " plus that name.
					str_share = "新闻 | " + context.getString(R.string.app_name);
					bundle = WebNewsFragment.createArguments(title, main_url, true, keys, str_share);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("1010")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// Label 1010 builds the same arguments as 114, except that the title is the
					// menu name and the address uses a different URL resource.
					title = menu.getName();
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_kuaizixun1);
					String[] keys = new String[] { "title" };
					str_share = "新闻 | " + context.getString(R.string.app_name);
					bundle = WebNewsFragment.createArguments(title, main_url, true, keys, str_share);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("115")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_guoxue);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_guoxue);
					bundle = WebNewsFragment.createArguments(title, main_url, false, null, "");
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("116")) {
				// 钻石王
				bundle.putString("type", "2");
				// Label 116 takes its title from a resource, so renaming the menu does not change
				// the screen title.
				bundle.putString("sk_title", context.getString(R.string.king_head_title));
				AdJump.jumpAdTV2(context, url, SurpriseListActivity.class, false, bundle);
			} else if (lable.equals("117")) {
				// Labels 110 and 117 both open the same video screen with an empty bundle.
				AdJump.jumpAdTV2(context, url, MainpageVideoActivity.class, false, bundle);
			} else if (lable.equals("118")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(R.string.web_zixun);
					main_url = ApiUtil.throughEffectiveHostNet(context, R.string.url_kuaizixun);
					String[] keys = new String[] { "title" };
					str_share = "新闻 | " + context.getString(R.string.app_name);
					// Labels 114, 118 and 1012 build identical arguments and targets, so a change
					// to one must be copied to the others to keep them alike.
					bundle = WebNewsFragment.createArguments(title, main_url, true, keys, str_share);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("121")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {} else {
					title = context.getString(com.tv.galsalia.R.string.web_yaoshen);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_webyaoshen_index);
					// This is the only branch that targets WebNewsYaoShenActivity. It passes true
					// with the single key "t" and an empty share string.
					bundle = WebNewsFragment.createArguments(title, main_url, true, new String[] { "t" }, "");
					AdJump.jumpAdTV2(context, url, WebNewsYaoShenActivity.class, false, bundle);
				}
			} else if (lable.equals("1001")) {
				// Label 1001 needs no login and no arguments.
				AdJump.jumpAdTV2(context, url, LeShanGgkListActivity.class, false, bundle);
			} else if (lable.equals("1013")) {
				// Label 1013 launches another installed app when this check passes. Otherwise it
				// opens the web screen with an empty title on the download URL.
				if (Utils.whetherStartTaoLeShanApp(context)) {

					// The package name stored by BackendUtil is preferred. A string resource is
					// used only when that value is null or empty.
					String packagename = BackendUtil.getInstance(context).getPackageName();

					if (packagename == null || packagename.equals("")) {
						packagename = context.getString(R.string.url_other_app_packagename);
					}

					SDLog.i("info", "activityname" + packagename);
					// The launch intent is looked up from the chosen package name and started
					// directly, without AdJump or the image array.
					Intent intent = context.getPackageManager().getLaunchIntentForPackage(packagename);
					context.startActivity(intent);
				} else {
					// In this branch the bundle is filled by hand with "title" and "main_url" keys
					// rather than through createArguments.
					bundle.putString("title", "");
					String downurl = BackendUtil.getInstance(context).getApkDown();

					if (downurl == null || downurl.equals("")) {
						downurl = context.getString(com.tv.galsalia.R.string.url_other_app_down);
					}

					// As with the package name, the backend download address wins, and the
					// resource address is a fallback for null or empty.
					bundle.putString("main_url", downurl);
					SDLog.i("info", "downurl==>" + downurl);
					AdJump.jumpAdTV2(context, url, WebDefActivity.class, false, bundle);
				}

			} else if (lable.equals("1007")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// Label 1007 follows the resource-title, resource-URL pattern and reaches
					// WebNewsActivity after the login check.
					title = context.getString(com.tv.galsalia.R.string.web_game_ppffk);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_game_ppffk);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable != null && !lable.isEmpty() && lable.startsWith("20")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = menu.getName();
					main_url = menu.getUrl();
					SDLog.i("info", "main_url===" + main_url);
					bundle = WebNewsFragment.createArguments(title, main_url, false, null, "");
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable != null && !lable.isEmpty() && lable.startsWith("21")) {
				// Labels starting with "21" open the menu URL in an external viewer through
				// ACTION_VIEW. The test runs on the trimmed URL, so a leading space does not stop
				// a match, and a URL not starting with "http" does nothing.
				if (menu.getUrl().trim().startsWith("http")) {
					// The untrimmed URL is the one parsed and handed to the Intent.
					Uri uri = Uri.parse(menu.getUrl());
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(it);
				}
			} else if (lable.equals("122")) {// 扫描菜单
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// The scan screen is reached only after the login check and receives the empty
					// bundle.
					AdJump.jumpAdTV2(context, url, SaoMiaoActivity.class, false, bundle);
				}
			} else if (lable.equals("123")) {
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_yaodj);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_yaodj);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("124")) {// 城市汇
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_csh);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_csh);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("1017")) {// 团购
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// Label 1017 takes its title from the saleshop resource but its address from
					// the tuangou resource.
					title = context.getString(com.tv.galsalia.R.string.web_saleshop);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_tuangou);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("1012")) {// 快资讯
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					// This repeats the arguments of labels 114 and 118.
					title = context.getString(R.string.web_zixun);
					main_url = ApiUtil.throughEffectiveHostNet(context, R.string.url_kuaizixun);
					String[] keys = new String[] { "title" };
					str_share = "新闻 | " + context.getString(R.string.app_name);
					bundle = WebNewsFragment.createArguments(title, main_url, true, keys, str_share);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("1018")) {// 情感交友1018
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {
				} else {
					title = context.getString(com.tv.galsalia.R.string.web_qnjiaoyou);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_qnjiaoyou);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			} else if (lable.equals("1020")) {
				// This is the last exact match. Any label not caught by one of the branches above
				// leaves the method without effect.
				if (new LoginDialog(context).checkNoLoginShow(manager, new SpannableString(context.getString(R.string.dialog_login_text_no_login)), null, null)) {

				} else {
					title = context.getString(com.tv.galsalia.R.string.web_plice);
					main_url = ApiUtil.throughEffectiveHostNet(context, com.tv.galsalia.R.string.url_plice);
					bundle = WebDefFragment.createArguments(title, main_url, false, null, null, null);
					AdJump.jumpAdTV2(context, url, WebNewsActivity.class, false, bundle);
				}
			}

		}
	}

}
