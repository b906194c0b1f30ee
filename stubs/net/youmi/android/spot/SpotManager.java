/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): it has no spot ad to
 * show and says so to the listener.
 */
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

public class SpotManager {
	public static final int ANIM_ADVANCE = 2;

	private static SpotManager instance;

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null) {
			instance = new SpotManager();
		}
		return instance;
	}

	public void setAnimationType(int animationType) {
	}

	public void showSpotAds(Context context, SpotListener listener) {
		Log.i("SpotManager", "stand-in: no spot ad to show");
		listener.onNoAd();
	}
}
