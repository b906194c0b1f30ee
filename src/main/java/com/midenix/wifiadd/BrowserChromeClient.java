package com.midenix.wifiadd;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress and title in the browser's bar.
 */
public class BrowserChromeClient extends WebChromeClient {
	private BrowserActivity activity;

	public BrowserChromeClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// The bar hides once progress reaches 100 and reappears for any lower value. For example,
		// 40 shows it and 100 hides it, as the browser test checks.
		activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.titleView.setText(title);
	}
}
