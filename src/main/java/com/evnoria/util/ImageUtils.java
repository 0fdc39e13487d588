/*
 * Scales an Android bitmap to a requested width and applies the same factor to the height, so the
 * aspect ratio is kept.
 */
package com.evnoria.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

	/**
	 * 按宽高比例缩放图片
	 * 
	 * @param bm
	 *            原图
	 * @param toWidth
	 *            要生成的目标图的宽
	 * @return 新图
	 */
	public static Bitmap zoomBitmapByWidth(Bitmap bm, int toWidth) {
		if (toWidth <= 0 || bm == null) {
			return bm;
		}
		int width = bm.getWidth();
		int height = bm.getHeight();
		// One factor is used for both axes: with width 400 and toWidth 200 it is 0.5, so a 400x300
		// bitmap becomes 200x150.
		float scale = (float) toWidth / (float) width;
		if (scale <= 0) {
			return bm;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		// Starts as the source, so if createBitmap fails the caller gets the unscaled input back.
		Bitmap newbm = bm;
		try {
			newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return newbm;
	}
}
