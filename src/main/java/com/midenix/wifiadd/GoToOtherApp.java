/*
 * Opens a market app on this app's details page, naming the package of the context given at
 * construction.
 */
package com.midenix.wifiadd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GoToOtherApp {
	private Context mContext;

	public GoToOtherApp(Context context) {
		this.mContext = context;
	}

	/** Opens this app's page in the market app. */
	public void gotoMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + mContext.getPackageName()));
		mContext.startActivity(intent);
	}
}
