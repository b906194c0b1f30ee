package com.midenix.setup;

import android.app.Activity;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;

public class SdkInitializer {

	/** Starts the ad SDK as AdClass's constructor does. */
	public static void init(Activity activity) {
		AdManager.getInstance(activity).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		OffersManager.getInstance(activity).onAppLaunch();
	}
}
