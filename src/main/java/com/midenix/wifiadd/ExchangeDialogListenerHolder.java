package com.midenix.wifiadd;

import android.content.DialogInterface;

import com.midenix.ConfirmDialog;

/**
 * The 兑换 button of the phone dialog: takes the number and asks for the final confirmation.
 */
public class ExchangeDialogListenerHolder implements DialogInterface.OnClickListener {
	private ExchangeActivity activity;
	private ConfirmDialog dialog;

	public ExchangeDialogListenerHolder(ExchangeActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		activity.phoneNumber = dialog.getPhoneNumber();
		activity.duiHuan(dialog);
	}
}
