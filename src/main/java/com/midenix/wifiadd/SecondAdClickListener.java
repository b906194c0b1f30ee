package com.midenix.wifiadd;

import android.view.View;

public class SecondAdClickListener implements View.OnClickListener {
	private TuiAppActivity activity;

	public SecondAdClickListener(TuiAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap opens the address stored in R.string.url_hongbaosp through
		// TuiAppActivity.openUrlFromResource.
		activity.openUrlFromResource(R.string.url_hongbaosp);
	}
}
