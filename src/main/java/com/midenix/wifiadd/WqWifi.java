/*
 * Answers two Wi-Fi questions for callers such as Putong and WifiSateChang: whether a Wi-Fi
 * network is connected, and its RSSI. The Context passed in must be an Activity, since the
 * constructor casts it.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WqWifi {
	private Activity mActivity;
	private WifiManager mWifiManager;
	private WifiInfo mWifiInfo;
	ConnectivityManager connMgr;
	NetworkInfo wifi;

	public WqWifi(Context context) {
		mActivity = (Activity) context;
		mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
	}

	public boolean isLinkWifi() {
		connMgr = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Linked means a Wi-Fi network is joined, not only that the radio is on.
		return wifi.isConnected();
	}
	
	/**获得wifi信号强度
	 */
	public int getWifiQiangdu() {
		// -1 means not linked; callers treat it as a sentinel and draw a zero gauge for it.
		int nowQd = -1;// 未连接WIFI
		if (isLinkWifi()) {
			mWifiInfo = mWifiManager.getConnectionInfo();
			nowQd = mWifiInfo.getRssi();
		}
		return nowQd;
	}
	
}
