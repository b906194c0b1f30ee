package com.midenix.wifiadd;

import android.view.View;

public class FirstAdClickListener implements View.OnClickListener {
	private TuiAppActivity activity;

	public FirstAdClickListener(TuiAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap opens the address stored in R.string.url_qnplayer through
		// TuiAppActivity.openUrlFromResource.
		activity.openUrlFromResource(R.string.url_qnplayer);
	}
}
