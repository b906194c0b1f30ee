package com.midenix.wifiadd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a mail app on a message to the address that AboutActivity lists.
 */
public class EmailComposer {
	private Context context;

	public EmailComposer(Context context) {
		this.context = context;
	}

	public void send() {
		context.startActivity(new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:10000001@mail.example")));
	}
}
