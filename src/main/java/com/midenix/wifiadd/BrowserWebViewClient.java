package com.midenix.wifiadd;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in this WebView instead of handing them to another app.
 */
public class BrowserWebViewClient extends WebViewClient {
	public BrowserWebViewClient(BrowserActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
