package com.midenix.wifiadd;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the logo animation ends, the main screen takes over from the splash screen.
 */
public class OpenAnimListener implements Animation.AnimationListener {
	private OpenActivity activity;

	public OpenAnimListener(OpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
