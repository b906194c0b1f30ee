package com.midenix.wifiadd;

import android.content.Context;

import com.midenix.LoadingTask;

/**
 * The exchange itself: the balance is checked against the chosen price off the UI thread, then
 * the result is shown.
 */
public class ExchangeTask extends LoadingTask {
	private ExchangeActivity activity;

	public ExchangeTask(ExchangeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.hasEnoughPoints(activity.pointPrices[activity.selectedIndex]);
	}

	@Override
	protected void onDone(boolean result) {
		if (result) {
			activity.showExchangeSuccess();
		} else {
			activity.showExchangeFailed();
		}
	}
}
