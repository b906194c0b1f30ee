/*
 * Acts on the claimed flag fixed at construction, not on a fresh read of AppState. On an unclaimed
 * reward a tap awards 24 points, records the claim in AppState and shows a toast.
 */
package com.midenix.wifiadd;

import android.content.DialogInterface;

import net.youmi.android.offers.PointsManager;

/**
 * The 领取奖励 button: awards the 24 first-install points unless they were claimed already.
 */
public class RewardClickListener implements DialogInterface.OnClickListener {
	private PointcenterActivity activity;
	private boolean claimed;

	public RewardClickListener(PointcenterActivity activity, boolean claimed) {
		this.activity = activity;
		this.claimed = claimed;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With claimed true the tap adds no points and shows no toast.
		if (!claimed) {
			PointsManager.getInstance(activity).awardPoints(24);
			activity.appState.setFirstRewardClaimed(true);
			activity.showRewardToast();
		}
	}
}
