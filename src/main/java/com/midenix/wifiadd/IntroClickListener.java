/*
 * A tap on the bound view asks AboutActivity to show its intro dialog, titled 软件简介 in tests.
 */
package com.midenix.wifiadd;

import android.view.View;

public class IntroClickListener implements View.OnClickListener {
	private AboutActivity activity;

	public IntroClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showIntroDialog();
	}
}
