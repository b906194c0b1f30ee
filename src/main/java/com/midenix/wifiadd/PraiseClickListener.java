package com.midenix.wifiadd;

import android.view.View;

public class PraiseClickListener implements View.OnClickListener {
	private AboutActivity activity;

	public PraiseClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap sends the user to this app's market page through GoToOtherApp.gotoMarket.
		new GoToOtherApp(activity).gotoMarket();
	}
}
