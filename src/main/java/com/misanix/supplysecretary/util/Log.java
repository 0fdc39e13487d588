/*
 * Logs errors under a fixed tag and can append text to a per-day file. e ignores its context and
 * forwards the message to android.util.Log.e. saveCrashInfo2File writes the given string plus a
 * newline into a file named from today's yyyy-MM-dd date. The file sits in an appName folder on
 * external storage when that is mounted, or otherwise under the path from SDCardsUtils.getSDCard1.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {
	private final static String tag = "xiao";
	private final static String appName = "supply";
	public static void e( Context context,String state){


		android.util.Log.e(tag,state);
	}


	/**
	 * 保存操作记录至文件
	 *
	 * @return 文件名，写入失败时为null
	 */
	private static String saveCrashInfo2File(Context cat, String date) {
		StringBuffer sb = new StringBuffer();
		sb.append(date + "\n");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String time = null;
		String fileName = null;
		try {

			long timestamp = System.currentTimeMillis();
			 time = formatter.format(new Date());
			fileName = time + "-操作日志.txt";
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory() + "/" + appName+ "/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Append mode adds to the same daily file on each call instead of replacing it.
				FileOutputStream fos = new FileOutputStream(path + fileName,true);
				fos.write(sb.toString().getBytes());
				fos.close();
			}else{
				String path = SDCardsUtils.getSDCard1(cat) + "/" + appName+ "/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + fileName,true);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			// Any failure while creating the folder or writing is logged through e and turns the
			// result into null.
			e(cat,"an error occured while writing file..." + e);
			fileName = null;
		}
		return fileName;
	}
}
