/*
 * A LoadingTask whose background step does no work and always reports success. Its onDone then
 * builds the exchange grid and attaches the click listener on the UI thread, after LoadingTask has
 * closed the progress dialog.
 */
package com.midenix.wifiadd;

import android.content.Context;

import com.midenix.LoadingTask;

/**
 * Fills the exchange grid from the activity's own amounts.
 */
public class LoadAmountTask extends LoadingTask {
	private ExchangeActivity activity;

	public LoadAmountTask(ExchangeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return true;
	}

	@Override
	protected void onDone(boolean result) {
		activity.initGrid();
		activity.setItemClickListener();
	}
}
