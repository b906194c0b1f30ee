/*
 * Checks BrowserActivity in one pass. The home URL loads at start, the chrome client fills in the
 * title and progress, and links stay in the WebView. Refresh reloads the home URL, and the spot ad
 * is requested only after two seconds. The close image, not the back key, finishes the screen.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	@Test
	public void loadsHomeShowsTitleAndProgressRefreshesGoesBackAndAsksForSpotAd() {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		ShadowWebView web = shadowOf(webView);
		assertEquals(BrowserActivity.HOME_URL, web.getLastLoadedUrl());

		web.getWebChromeClient().onReceivedTitle(webView, "Portal");
		// At 40 the bar is shown; the call with 100 then hides it.
		web.getWebChromeClient().onProgressChanged(webView, 40);
		ProgressBar progress = (ProgressBar) activity.findViewById(R.id.pb_webview);
		assertEquals("Portal", ((TextView) activity.findViewById(R.id.txt_abrowser_title)).getText().toString());
		assertEquals(40, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		web.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progress.getVisibility());

		// BrowserWebViewClient loads the link itself and returns true, so the page stays in this
		// WebView.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://m.portal.example/a"));
		assertEquals("http://m.portal.example/a", web.getLastLoadedUrl());
		activity.findViewById(R.id.txt_abrowser_refresh).performClick();
		assertEquals(BrowserActivity.HOME_URL, web.getLastLoadedUrl());

		// No SpotManager log before the 2000 ms wait and one after it show that the spot ad
		// request comes from the delayed message DelayHandler handles.
		assertTrue(ShadowLog.getLogsForTag("SpotManager").isEmpty());
		Waits.idleFor(2000);
		assertFalse(ShadowLog.getLogsForTag("SpotManager").isEmpty());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The back key alone leaves the screen open.
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.img_abrowser_close).performClick();
		assertTrue(activity.isFinishing());
	}
}
