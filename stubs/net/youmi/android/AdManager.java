/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): it takes the app's keys
 * and serves no ads.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static AdManager instance;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	/** No ad server is reached; the keys are not checked. */
	public void init(String appId, String appSecret, boolean testMode) {
	}
}
