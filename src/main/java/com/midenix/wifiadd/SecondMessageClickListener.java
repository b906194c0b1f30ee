package com.midenix.wifiadd;

import android.view.View;

public class SecondMessageClickListener implements View.OnClickListener {
	private MessageActivity activity;

	public SecondMessageClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap on the bound view starts TuiAppActivity through MessageActivity.openActivity.
		activity.openActivity(TuiAppActivity.class);
	}
}
