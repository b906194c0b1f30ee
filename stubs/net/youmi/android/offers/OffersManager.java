/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): there is no offers wall,
 * so asking for it only logs that none is shown.
 */
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {
	private static OffersManager instance;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) {
			instance = new OffersManager();
		}
		return instance;
	}

	public void onAppLaunch() {
	}

	/** No offers are configured in the stand-in. */
	public boolean checkOffersAdConfig() {
		return false;
	}

	public void showOffersWall() {
		Log.i("OffersManager", "stand-in: no offers wall to show");
	}
}
