/*
 * Controls JPush notification styling and the order-alert sounds. setNotifyCustom installs a
 * default notification builder. playSys and play each keep one lazily created static MediaPlayer,
 * one for the system notification sound and one for a bundled raw sound. destory releases both.
 */
package com.misanix.supplysecretary.util;

import android.app.Notification;
import android.content.Context;
import android.media.MediaPlayer;
import android.provider.Settings;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.misanix.supplysecretary.R;

//控制新订单播放铃声
public class JpushSoudUtils {
	/**
	 * Shared across all calls; the Context passed in matters only when a player is created.
	 */
	static MediaPlayer player,custom_player;

	/**
	 * 设置通知样式，震动，铃声等
	 */
	public static void setNotifyCustom(Context activity) {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(activity);
		builder.statusBarDrawable = R.mipmap.logo;
		//硬件支持的基础属性,可以组合
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;


		// 发出震动、闪灯
		builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		// The defaults include vibration and lights but not DEFAULT_SOUND.
		JPushInterface.setDefaultPushNotificationBuilder(builder);
	}


	public static void playSys(Context context) {
		try {
			if (player == null) {
				// MediaPlayer.create returns null on failure, in which case there is nothing to
				// play.
				player = MediaPlayer.create(context, Settings.System.DEFAULT_NOTIFICATION_URI);
				if (player == null) {
					return;
				}
			}
			// Acts as a toggle: a call during playback stops and releases the player, so the next
			// call creates a new one; a call after playback has finished starts the same player
			// again.
			if (!player.isPlaying()) {
				player.start();
			} else {
				player.reset();
				player.release();
				player = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	//播放自定义声音
	public static void play(Context context) {
		try {

			if(custom_player ==null){
				custom_player = MediaPlayer.create(context, R.raw.order);
			}
			// Same toggle as playSys, using the bundled order sound.
			if (!custom_player.isPlaying()) {
				custom_player.start();
			} else {
				custom_player.reset();
				custom_player.release();
				custom_player = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Clears both fields so later play calls create new players; exceptions are printed rather
	 * than thrown.
	 */
	public static void destory() {
		try {
			player.release();
			custom_player.release();
			player = null;
			custom_player=null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
