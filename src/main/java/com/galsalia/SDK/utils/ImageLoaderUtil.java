/*
 * Helpers for Universal Image Loader: one turns a disk path into a URI the loader can read, and
 * one builds display options with a single placeholder image.
 */
package com.galsalia.SDK.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

public class ImageLoaderUtil {
	public static String convertFilePath2URI(String path) {
		// Prefixes the path with the loader's file scheme.
		return Scheme.FILE.wrap(path);
	}

	/**
	 * Shows resId while loading and when loading fails; caches in memory and on disc when cache.
	 */
	public static DisplayImageOptions getDisplayImageOptions(boolean cache, int resId) {
		return new DisplayImageOptions.Builder()
				.showStubImage(resId)
				.showImageOnFail(resId)
				.cacheInMemory(cache).cacheOnDisc(cache)
				.build();
	}
}
