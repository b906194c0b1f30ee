package com.midenix.setup;

import android.app.Activity;

import com.midenix.wifiadd.AdClass;

public class SdkInitializer {

	/** Starts the ad SDK through AdClass, which holds the app's keys. */
	public static void init(Activity activity) {
		new AdClass(activity);
	}
}
