/*
 * Makes a rounded-corner copy of a bitmap by painting a round rect onto a new transparent
 * ARGB_8888 canvas and using it as a mask.
 */
package com.galsalia.SDK.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {
	/**
	 * A copy of bitmap with its corners rounded by roundPx: a round rect of that colour is drawn
	 * first and the bitmap is drawn into it.
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap, int roundPx, int color) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		paint.setColor(color);
		// Sets every pixel to fully transparent, so the corners that the mask cuts away stay
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
		// SRC_IN keeps source pixels only where the round rect has already painted and scales them
		// by its alpha, so only the colour's alpha affects the result.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
