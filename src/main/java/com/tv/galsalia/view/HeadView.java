/*
 * Wraps an inflated header layout: the constructor looks up its buttons, title, icon, radio group,
 * progress bar and avatar area by id and exposes them through getters. startLoading and
 * stopLoading swap the progress bar with the right button. The inner UserHeadImg class shows the
 * message count and loads the avatar, first from a cached PNG and otherwise through
 * UserDataUtils.showHeadImage, whose success path rounds the bitmap and writes it back through
 * saveBitmap. The shared isDisplayHead field keeps a second load from starting while one is
 * pending.
 */
package com.tv.galsalia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.galsalia.SDK.utils.BitmapUtils;
import com.galsalia.SDK.utils.ImageLoaderUtil;
import com.galsalia.SDK.utils.SDLog;
import com.tv.galsalia.R;
import com.tv.galsalia.sharedata.ShareData;
import com.tv.galsalia.sharedata.UserDataUtils;
import com.tv.galsalia.utils.CacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HeadView {
	private Context context;
	private ViewGroup mViewGroup;
	private Button btn_left;
	private Button btn_right;
	private View v_title;
	private ImageView iv_icon;
	private TextView tv_title;
	private RadioGroup rg_bao;
	private RadioButton rb_left;
	private RadioButton rb_right;
	private ProgressBar pb_refresh;
	
	private View v_user_head;
	private View head_view_bg;
	private UserHeadImg user_head;
	
	/**
	 * True while an avatar load started by setLogin is pending; each listener callback, the
	 * cached-file path and the logged-out path reset it to false.
	 */
	private boolean isDisplayHead=false;
	/**
	 * Options passed to showHeadImage for the remote avatar: memory and disk caching, full
	 * ARGB_8888 color, and integer subsampling via IN_SAMPLE_INT.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	.cacheInMemory(true).cacheOnDisc(true)
	.bitmapConfig(Bitmap.Config.ARGB_8888)
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	/**
	 * The layout must contain all the head_view ids; findViewById returns null for any that is
	 * missing, and the matching getter or method then returns or dereferences null.
	 */
	public HeadView(Context context, ViewGroup layout) {
		this.context = context;
		this.mViewGroup = layout;
		btn_left = (Button) mViewGroup.findViewById(R.id.head_view_btn_left);
		btn_right = (Button) mViewGroup.findViewById(R.id.head_view_btn_right);
		v_title = mViewGroup.findViewById(R.id.head_view_v_title);
		iv_icon = (ImageView) mViewGroup.findViewById(R.id.head_view_icon);
		tv_title = (TextView) mViewGroup.findViewById(R.id.head_view_title);
		rg_bao = (RadioGroup) mViewGroup.findViewById(R.id.head_view_rg);
		rb_left = (RadioButton) mViewGroup
				.findViewById(R.id.head_view_rg_rb_left);
		rb_right = (RadioButton) mViewGroup
				.findViewById(R.id.head_view_rg_rb_right);
		pb_refresh = (ProgressBar) mViewGroup
				.findViewById(R.id.head_view_right_progress_bar);
		v_user_head = mViewGroup.findViewById(R.id.head_view_userimg);
		head_view_bg = mViewGroup.findViewById(R.id.head_view_bg);
		user_head = new UserHeadImg(v_user_head);

		// The TV icon visibility is read from ShareData once, at construction; later changes to
		// that setting do not affect an existing HeadView.
		boolean isShowTvIcon = new ShareData(context).isShowTVIcon();
		if (isShowTvIcon) {
			iv_icon.setVisibility(View.VISIBLE);
		} else {
			iv_icon.setVisibility(View.GONE);
		}
	}
	
	public View getBackGroundView(){
		return head_view_bg;
	}

	public Button getButtonLeft() {
		return btn_left;
	}

	public Button getButtonRight() {
		return btn_right;
	}

	public View getTitleView() {
		return v_title;
	}

	public TextView getTitleTextView() {
		return tv_title;
	}

	public ImageView getIconView() {
		return iv_icon;
	}

	public RadioGroup getRadioGroup() {
		return rg_bao;
	}

	public RadioButton getRadioButtonLeft() {
		return rb_left;
	}

	public RadioButton getRadioButtonRight() {
		return rb_right;
	}

	public ProgressBar getProgressBar() {
		return pb_refresh;
	}

	/**
	 * INVISIBLE rather than GONE keeps the right button's space in the layout, so the header does
	 * not shift while the progress bar shows.
	 */
	public void startLoading() {
		pb_refresh.setVisibility(View.VISIBLE);
		btn_right.setVisibility(View.INVISIBLE);
	}

	/**
	 * Passing false leaves the right button invisible, as startLoading left it, so the slot stays
	 * empty after loading ends.
	 */
	public void stopLoading(boolean isShowBtn) {
		if (isShowBtn) {
			btn_right.setVisibility(View.VISIBLE);
		}
		pb_refresh.setVisibility(View.INVISIBLE);
	}

	public View getUserHeadView() {
		return v_user_head;
	}

	public UserHeadImg getUserHeadImg() {
		return user_head;
	}

	public class UserHeadImg {
		private ImageView iv_login;
		private ImageView iv_no_login;
		private TextView tv_msg;
		private View v_root;

		public UserHeadImg(View v_root) {
			this.v_root = v_root;
			init();
		}

		private void init() {
			iv_login = (ImageView) v_root
					.findViewById(R.id.head_view_userimg_login_iv);
			iv_no_login = (ImageView) v_root
					.findViewById(R.id.head_view_userimg_no_login_iv);
			tv_msg = (TextView) v_root.findViewById(R.id.head_view_userimg_msg_tv);
		}

		public void setNoLogin() {
			iv_no_login.setVisibility(View.VISIBLE);
			iv_login.setVisibility(View.INVISIBLE);
			tv_msg.setVisibility(View.GONE);
		}

		public void setLogin(final int msg, final int try_time) {
			// The logged-in views are shown before the login check; if the user is not logged in,
			// setNoLogin switches them back.
			iv_no_login.setVisibility(View.INVISIBLE);
			iv_login.setVisibility(View.VISIBLE);
			final UserDataUtils data_utils = new UserDataUtils(context);
			if (data_utils.isLogin()) {

				// msg is a count shown as text: 3 displays "3", while 0 or a negative value hides
				// the badge.
				if(msg>0){
					tv_msg.setVisibility(View.VISIBLE);
					tv_msg.setText(msg+"");
				} else {
					tv_msg.setVisibility(View.GONE);
				}
				// While an earlier load is pending the avatar step is skipped, but the badge above
				// is still updated.
				if(!isDisplayHead){
					isDisplayHead=true;
					String photofileName=CacheUtils.DIR_CACHE_IMAGE+"user_photo_main.png";
					File file=new File(photofileName);
					// A cached file is shown directly, with the default user icon as fallback, and
					// the flag is cleared at once since no callback follows on this path.
					if(file.exists()){
					ImageLoader.getInstance().displayImage(ImageLoaderUtil.convertFilePath2URI(photofileName), 
							iv_login, 
							ImageLoaderUtil.getDisplayImageOptions(true, R.drawable.title_right_btn_user));
					isDisplayHead=false;
					}else{
						UserDataUtils.showHeadImage(context, options, new SimpleImageLoadingListener() {
							@Override
					        public void onLoadingCancelled(String imageUri, View view) {
					            isDisplayHead=false;
								if (try_time > 0) {
									setLogin(msg, try_time - 1);
								} else {
									iv_login.setImageResource(R.drawable.title_right_btn_user);
								}
					        }
							@Override
					        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					        	SDLog.i("info", "load head onLoadingComplete");
					    		if(loadedImage!=null){
					    			// The rounded image is written to the same cache path checked
					    			// above, so later setLogin calls take the local-file branch.
					    			Bitmap bm = BitmapUtils.getRoundedBitmap(loadedImage, 80, 0xeFFFFFFF);
					    			iv_login.setImageBitmap(bm);
									saveBitmap(bm,CacheUtils.DIR_CACHE_IMAGE,"user_photo_main.png");
					    		}
					    		isDisplayHead=false;
					        }
							@Override
					        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					            isDisplayHead=false;
					        }
						});
					}
				}
			} else {
				setNoLogin();
				isDisplayHead=false;
			}
		}
	}
	
	/**
	 * Replaces path/picname with the bitmap as PNG; the quality value 90 has no effect for
	 * lossless PNG. I/O errors are printed and swallowed, so callers get no sign of failure.
	 */
	public void saveBitmap(Bitmap bm, String path, String picname) {   
		   File f = new File(path, picname);   
		   if(f.exists()){   
		    f.delete();   
		   }   
		   try 
		   {   
		   FileOutputStream out = new FileOutputStream(f);   
		   bm.compress(Bitmap.CompressFormat.PNG, 90, out);   
		   out.flush();   
		   out.close();   
		   SDLog.i("info", "已经保存"); 
		   } 
		   catch (FileNotFoundException e) 
		   {   
			   
		   e.printStackTrace();   
		   } 
		   catch (IOException e) 
		   {
		   e.printStackTrace();   
		   }
		 }
	/**
	 * Shows or hides the whole header container, not individual child views.
	 */
	public void setVisibility(int visibility){
		mViewGroup.setVisibility(visibility);
	}

}
