/*
 * Extends the message dialog with a phone field and a notice line, both placed in the panel that
 * holds the message text. Its two buttons stay hidden until addNegativeButton or addPositiveButton
 * shows them. For each button the caller chooses whether a tap also cancels the dialog, so a
 * button can check the typed number and keep the dialog open. Callers read that number with
 * getPhoneNumber.
 */
package com.midenix;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.wifiadd.R;

/**
 * A MessageDialog with a notice text and a phone-number field below the message.
 */
public class ConfirmDialog extends MessageDialog {
	private TextView noticeView;
	private EditText phoneField;

	public ConfirmDialog(Context context) {
		super(context);
		// The message view's parent is the body panel, and the new views are inserted into it by
		// index.
		ViewGroup body = (ViewGroup) findViewById(R.id.txt_dialog_content).getParent();
		noticeView = new TextView(context);
		phoneField = new EditText(context);
		phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneField.setHint("请输入手机号码");
		// Index 2 puts the field after the panel's first two children, with the notice right after
		// it; the exchange test finds the field by scanning this same panel.
		body.addView(phoneField, 2);
		body.addView(noticeView, 3);
	}

	public void setNotice(String notice) {
		noticeView.setText(notice);
	}

	public String getPhoneNumber() {
		return phoneField.getText().toString();
	}

	/**
	 * With closes false the dialog stays open after the listener runs.
	 */
	public void addNegativeButton(String text, DialogInterface.OnClickListener listener,
			boolean closes) {
		setButton(R.id.btn_dialog_button_left, BUTTON_NEGATIVE, text, listener, closes);
	}

	public void addPositiveButton(String text, DialogInterface.OnClickListener listener,
			boolean closes) {
		setButton(R.id.btn_dialog_button_right, BUTTON_POSITIVE, text, listener, closes);
	}

	public void setCancelListener(DialogInterface.OnCancelListener listener) {
		setOnCancelListener(listener);
	}
}
