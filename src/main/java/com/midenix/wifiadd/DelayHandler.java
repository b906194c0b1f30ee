package com.midenix.wifiadd;

import android.os.Handler;
import android.os.Message;

/**
 * Message 292, sent 2 s after the browser opens, shows the spot ad.
 */
public class DelayHandler extends Handler {
	private BrowserActivity activity;

	public DelayHandler(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 292) {
			activity.showSpotAd();
		}
	}
}
