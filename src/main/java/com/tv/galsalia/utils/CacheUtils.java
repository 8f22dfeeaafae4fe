/*
 * An image cache folder on external storage whose path is fixed when the class loads; initDir
 * creates it along with any missing parents.
 */
package com.tv.galsalia.utils;

import android.os.Environment;

import com.tv.galsalia.ConfigTV;

import java.io.File;

public class CacheUtils {
	public static final String DIR_CACHE_IMAGE = Environment.getExternalStorageDirectory().getPath()
			+ ConfigTV.CACHE_ROOT + "image/";

	public static void initDir() {
		new File(DIR_CACHE_IMAGE).mkdirs();
	}
}
