package com.midenix.wifiadd;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays the opening animation on the overlay of activity_main, then removes the overlay.
 */
public class WhileOpen {
	private Activity mActivity;
	private View rel_open, img_open, img_below_open;

	public WhileOpen(Activity activity) {
		this.mActivity = activity;
		rel_open = activity.findViewById(R.id.rel_open);
		img_open = activity.findViewById(R.id.img_open);
		img_below_open = activity.findViewById(R.id.img_below_open);
	}

	/**
	 * The logo grows in, then the logo and the overlay fade away. done is called once the overlay
	 * is gone.
	 */
	public void startOpenAnim(final View.OnClickListener done) {
		Animation open = AnimationUtils.loadAnimation(mActivity, R.anim.img_open_anim);
		open.setAnimationListener(new AnimEnd() {
			@Override
			public void onAnimationEnd(Animation animation) {
				Animation hide = AnimationUtils.loadAnimation(mActivity, R.anim.rel_open_hide);
				hide.setAnimationListener(new AnimEnd() {
					@Override
					public void onAnimationEnd(Animation animation) {
						rel_open.setVisibility(View.GONE);
						done.onClick(rel_open);
					}
				});
				img_open.startAnimation(AnimationUtils.loadAnimation(mActivity,
						R.anim.img_open_hide_anim));
				rel_open.startAnimation(hide);
			}
		});
		img_open.startAnimation(open);
		img_below_open.startAnimation(AnimationUtils.loadAnimation(mActivity,
				R.anim.img_below_open_anim));
	}

	private abstract static class AnimEnd implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}
}
