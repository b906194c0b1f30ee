package com.midenix.wifiadd;

/**
 * Network flags that MyBroadcastReceiver reads.
 */
public class NetworkStatus {
	public static boolean wifiConnected;
	public static boolean mobileConnected;
}
