package com.midenix.wifiadd;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the old version's download page in the app's own browser.
 */
public class OldVersionListener implements DialogInterface.OnClickListener {
	private PointcenterActivity activity;

	public OldVersionListener(PointcenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BrowserActivity.HOME_URL = activity.getString(R.string.url_old_version);
		activity.startActivity(new Intent(activity, BrowserActivity.class));
	}
}
