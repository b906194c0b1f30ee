/*
 * Final confirmation of an exchange. It dismisses the phone dialog given at construction, not the
 * dialog that was clicked, then has the activity start the exchange task.
 */
package com.midenix.wifiadd;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 确认兑换: closes the phone dialog and starts the exchange.
 */
public class ExchangeDialogListener implements DialogInterface.OnClickListener {
	private ExchangeActivity activity;
	private Dialog phoneDialog;

	public ExchangeDialogListener(ExchangeActivity activity, Dialog phoneDialog, int consume) {
		this.activity = activity;
		this.phoneDialog = phoneDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		phoneDialog.dismiss();
		activity.startExchangeTask();
	}
}
