/*
 * A MessageDialog with nothing added, so it behaves as its parent.
 */
package com.midenix;

import android.content.Context;

public class InfoDialog extends MessageDialog {

	public InfoDialog(Context context) {
		super(context);
	}
}
