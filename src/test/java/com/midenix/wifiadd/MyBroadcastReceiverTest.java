/*
 * Sends Wi-Fi network-state broadcasts and checks that a connected state posts notification 2 with
 * the expected text and a disconnected state removes it again.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {

	/**
	 * Builds a network-state-changed broadcast carrying a Wi-Fi NetworkInfo in the given state,
	 * with subtype 0 and marked available, and sends it app-wide.
	 */
	private static void sendWifiState(Application app, NetworkInfo.State state) {
		Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, state));
		app.sendBroadcast(intent);
		// Broadcast delivery is queued on the main looper, so idling it for zero time runs the
		// receiver before the caller asserts.
		Waits.idleFor(0);
	}

	@Test
	public void wifiConnectedPostsNotificationAndDisconnectedCancelsIt() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		sendWifiState(app, NetworkInfo.State.CONNECTED);
		assertEquals("WiFi已连接，加速吧！",
				shadowOf(shadowOf(nm).getNotification(2)).getContentText().toString());

		sendWifiState(app, NetworkInfo.State.DISCONNECTED);
		// Once cancelled, nothing remains under id 2, so the lookup returns null.
		assertNull(shadowOf(nm).getNotification(2));
	}
}
