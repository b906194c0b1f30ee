package com.midenix.wifiadd;

import net.youmi.android.offers.PointsChangeListener;

/**
 * Rewrites the balance texts of the points centre, as initViews writes them, when it changes.
 */
public class RewardNotifyListener implements PointsChangeListener {
	private PointcenterActivity activity;

	public RewardNotifyListener(PointcenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPointsChanged(int points) {
		activity.pointText.setText(points + "金币");
		activity.cnyText.setText("折合为话费约" + (int) (points / 12f) / 10f + "元");
	}
}
