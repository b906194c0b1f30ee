package com.midenix.wifiadd;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen whose back view was tapped.
 */
public class BackClickListener implements View.OnClickListener {
	private Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
