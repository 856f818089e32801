/*
 * Helpers that save images and register them in MediaStore. saveBitmapToGallery writes a bitmap to
 * a newly created file, and insertImageFile reads the size of an existing file. Both then call
 * insertMediaRecord. withPrefix inserts the FilterUtils.currentTimeSeconds() value in front of the
 * file name.
 */
package com.cy.router.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;

import app.filter.FilterUtils;

public class MediaUtils {

	/**
	 * 更改图片路径
	 *
	 * @param origin  原路径
	 * @return 更改过的路径
	 */
	public static String withPrefix(String origin) {

		// Any exception, such as a null origin, leaves origin to be returned as given.
		try {
			// With no slash, lastIndexOf gives -1, so index is 0 and the value goes at the front.
			// "a/b.jpg" becomes "a/" plus the value plus "b.jpg".
			int index = origin.lastIndexOf("/") + 1;
			origin = origin.substring(0, index) + FilterUtils.currentTimeSeconds() + origin.substring(index, origin.length());
		} catch (Exception ignored) {
		}

		return origin;
	}

	public static void insertMediaRecord(Context context, int width, int height, File file) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.TITLE, file.getName());
		values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
		// DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds, hence
		// the division by 1000.
		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
		// The MIME type is guessed from the file name's extension, and an unknown extension gives
		// null.
		values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
		values.put(MediaStore.Images.Media.SIZE, file.length());
		values.put(MediaStore.Images.Media.WIDTH, width);
		values.put(MediaStore.Images.Media.HEIGHT, height);
		// The DATA column's absolute path is what ties the new record to the file on disk.
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	public static void insertImageFile(Context context, String path) {
		File file = new File(path);
		// Relies on getImageSize returning the width at index 0 and the height at index 1.
		int[] size = BitmapUtils.getImageSize(path);
		insertMediaRecord(context, size[0], size[1], file);
	}

	/**
	 * 讲图片保存并刷新到相册
	 *
	 * @param context 上下文
	 * @param bitmap  要保存的图片
	 * @param rate    图片的保存比例
	 * @param path    保存路径
	 * @return true:保存成功
	 */
	public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, int rate, String path) {
		File file = FileUtils.createFile(path);
		// rate is passed through as the save ratio. The media record is inserted only when the
		// write reports success.
		if (BitmapUtils.saveBitmap(bitmap, file, rate)) {
			insertMediaRecord(context, bitmap.getWidth(), bitmap.getHeight(), file);
			return true;
		}
		return false;
	}

}
