/*
 * Callbacks for Wi-Fi turning off, a from-to value change, and linking.
 */
package com.midenix.wifiadd;

interface ListenerWifiState {
	/** wifi关闭的时候调用 */
	public void onWifiOff();

	public void onWifiQdChang(int from, int to);

	public void onWifiLink();
}
