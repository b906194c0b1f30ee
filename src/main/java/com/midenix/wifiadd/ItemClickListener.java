/*
 * Sends taps on the points centre list to PointcenterActivity by position. Positions other than 0
 * and 1 fall through both branches and do nothing.
 */
package com.midenix.wifiadd;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row 0 opens the offers wall; row 1 (兑换话费) shows the apology.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
	private PointcenterActivity activity;

	public ItemClickListener(PointcenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.showOffersWall();
		} else if (position == 1) {
			activity.showApologyDialog();
		}
	}
}
