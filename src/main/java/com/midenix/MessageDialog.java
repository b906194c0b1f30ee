package com.midenix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midenix.wifiadd.R;

/**
 * The app's message dialog: a title, a message and up to two buttons on the dialog_layout panel.
 * A button with a null listener just closes the dialog.
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_layout, null));
		findViewById(R.id.btn_dialog_button_left).setVisibility(View.GONE);
		findViewById(R.id.btn_dialog_button_right).setVisibility(View.GONE);
	}

	@Override
	public void setTitle(CharSequence title) {
		((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
	}

	public void setMessage(CharSequence message) {
		((TextView) findViewById(R.id.txt_dialog_content)).setText(message);
	}

	public void addButton(CharSequence text, DialogInterface.OnClickListener listener) {
		setButton(R.id.btn_dialog_button_left, BUTTON_NEGATIVE, text, listener, true);
	}

	public void addPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		setButton(R.id.btn_dialog_button_right, BUTTON_POSITIVE, text, listener, true);
	}

	/**
	 * Shows the button with the given id. A closing button cancels the dialog after its listener
	 * has run.
	 */
	protected void setButton(int id, final int which, CharSequence text,
			final DialogInterface.OnClickListener listener, final boolean closes) {
		TextView button = (TextView) findViewById(id);
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(MessageDialog.this, which);
				}
				if (closes) {
					cancel();
				}
			}
		});
	}
}
