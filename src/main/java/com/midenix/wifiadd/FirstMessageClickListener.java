package com.midenix.wifiadd;

import android.view.View;

/**
 * The first message promises the first-install credit, which the points centre hands out.
 */
public class FirstMessageClickListener implements View.OnClickListener {
	private MessageActivity activity;

	public FirstMessageClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(PointcenterActivity.class);
	}
}
