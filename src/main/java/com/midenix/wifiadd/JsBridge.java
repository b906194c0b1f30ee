package com.midenix.wifiadd;

import android.content.Context;

/**
 * The object that pages reach as "xiaoqingjs"; nothing calls a member of it.
 */
public class JsBridge {

	public JsBridge(Context context, BrowserActivity activity) {
	}
}
