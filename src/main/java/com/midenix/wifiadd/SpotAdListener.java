package com.midenix.wifiadd;

import net.youmi.android.spot.SpotListener;

public class SpotAdListener implements SpotListener {
	public SpotAdListener(BrowserActivity activity) {
	}

	/** With no ad the page simply stays as it is. */
	@Override
	public void onNoAd() {
	}
}
