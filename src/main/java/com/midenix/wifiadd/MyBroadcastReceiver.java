/*
 * Reacts to Wi-Fi network state broadcasts: a CONNECTED state calls showConnectedNotification, and
 * a DISCONNECTED state cancels notification 2. Both static helpers fetch the NotificationManager
 * on first use and keep it in a static field shared by all calls. The notification is posted only
 * while the NetworkStatus flags wifiConnected and mobileConnected are both false; tapping it opens
 * MainActivity and clears it.
 */
package com.midenix.wifiadd;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.widget.RemoteViews;

/**
 * 全局广播接收器
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

	/**
	 * WIFI连接已建立的 通 知
	 * 
	 * @param context
	 *            应用上下文
	 */
	public static void showConnectedNotification(Context context) {
		// 设置通知
		// 1.通知管理器
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// The flags come from NetworkStatus, not from the broadcast, so their values at call time
		// decide whether anything is posted.
		boolean isConnected = NetworkStatus.wifiConnected
				|| NetworkStatus.mobileConnected;

		if (isConnected) {
			// 不展示通知
		} else {// 展示系统通知

			// 2.构造通知
			Notification notification = new Notification();
			// 2.1 通知图标
			notification.icon = R.drawable.ic_launcher;
			// 2.2 通知发送时间
			notification.when = System.currentTimeMillis();
			// 2.3 通知标记：点击后自动清除
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// 2.4 设置信息字符串
			// 参数一：应用上下文
			// 参数二：标题
			// 参数三：描述
			// 参数四：绑定activity的PendingIntent对象
			Intent intent = new Intent(context, MainActivity.class);
			// Uses request code 0 and flags 0; another PendingIntent with an equal intent and code
			// resolves to the same one.
			PendingIntent pIntent = PendingIntent.getActivity(context, 0,
					intent, 0);
			// The content view set by this call is replaced right after by a custom RemoteViews
			// layout.
			notification.setLatestEventInfo(context, "WiFi加速大师", "WiFi已连接，加速吧！",
					pIntent);
			// 使用自定义视图
			notification.contentView = new RemoteViews(context.getPackageName(),
					R.layout.rel_nc_wherewifi_conn);

			// 3.发送通知
			notificationManager.notify(2, notification);
		}
	}

	/**
	 * 取消notifyID的系统通知
	 * 
	 * @param context
	 *            应用上下文
	 * @param notifyID
	 *            系统通知ID
	 */
	public static void cancelNotification(Context context, int notifyID) {
		// 避免出现空指针
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// 取消系统通
		notificationManager.cancel(notifyID);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// WIFI网络连接状态变化
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
			Parcelable parcelableExtra = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// A missing network info extra ends handling without any action.
			if (parcelableExtra != null) {
				NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
				NetworkInfo.State state = networkInfo.getState();
				
				// Only CONNECTED and DISCONNECTED act; other states leave the notification as it
				// is. The id 2 cancelled here must match the id passed to notify.
				if (state == NetworkInfo.State.CONNECTED) {
					// 展示WIFI已连接，加速吧通知
					showConnectedNotification(context);	
				} else if (state == NetworkInfo.State.DISCONNECTED) {
					// 取消WIFI已连接，加速吧的通知
					cancelNotification(context, 2);
				}
			}
		}
	}

	/** 通知管理器 */
	private static NotificationManager notificationManager;

}
