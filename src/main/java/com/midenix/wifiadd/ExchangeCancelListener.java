package com.midenix.wifiadd;

import android.content.DialogInterface;

/**
 * Cancelling the phone dialog clears the chosen amount.
 */
public class ExchangeCancelListener implements DialogInterface.OnCancelListener {
	private ExchangeActivity activity;

	public ExchangeCancelListener(ExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.selectedIndex = -1;
	}
}
