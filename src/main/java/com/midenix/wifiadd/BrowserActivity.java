/*
 * An in-app browser. onCreate binds the views and configures the WebView with JavaScript, zoom and
 * DOM storage. It attaches chrome and page clients and, from API 17, a JsBridge named
 * "xiaoqingjs", then loads HOME_URL and posts a delayed message to DelayHandler. Close finishes
 * the activity, refresh loads HOME_URL again, and Back walks the page history before leaving.
 * showSpotAd shows an interstitial through SpotManager with the advanced animation.
 */
package com.midenix.wifiadd;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.youmi.android.spot.SpotManager;

/**
 * 应用内置浏览器
 */
public class BrowserActivity extends Activity implements View.OnClickListener {

	/**
	 * 绑定控件并设置WebView属性
	 */
	private void initViews() {
		// 控件
		closeButton = (ImageView) findViewById(R.id.img_abrowser_close);
		titleView = (TextView) findViewById(R.id.txt_abrowser_title);
		refreshButton = (TextView) findViewById(R.id.txt_abrowser_refresh);
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.pb_webview);
		adLayout = (LinearLayout) findViewById(R.id.ll_adlayout);

		// 对WebView对象进行配置
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 支持JavaScript
		webSettings.setBuiltInZoomControls(true); // 支持缩放
		webSettings.setLightTouchEnabled(true);
		webSettings.setSupportZoom(true);
		// 开启HTML5 DOM Storage
		webSettings.setDomStorageEnabled(true);
		// 关闭震动反馈
		webView.setHapticFeedbackEnabled(false);
		// 设置编码格式
		webSettings.setDefaultTextEncodingName("utf-8");

		// Both clients and the bridge receive this activity; webView, progressBar and titleView
		// are package-private, so other classes in the package can reach them.
		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.setWebViewClient(new BrowserWebViewClient(this));

		// Before API 17 a page could call every public method of the bridge, getClass included.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JsBridge(this, this), "xiaoqingjs");
		}
	}

	/**
	 * 绑定按钮事件
	 */
	private void bindListeners() {
		closeButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
	}

	/**
	 * 展示插屏广告
	 */
	final void showSpotAd() {
		// 插屏广告
		SpotManager spotManager = SpotManager.getInstance(this);
		spotManager.setAnimationType(SpotManager.ANIM_ADVANCE);
		spotManager.showSpotAds(this, new SpotAdListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_abrowser_close:
			finish();
			break;
		case R.id.txt_abrowser_refresh:
			// Loads the home address again rather than reloading the current page, so after
			// navigating away a refresh returns to the start.
			webView.loadUrl(HOME_URL);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getActionBar();
		actionBar.hide(); // 不显示标题
		setContentView(R.layout.activity_browser);

		initViews();
		bindListeners();

		// The first load starts only after initViews has applied the settings and clients, so they
		// take effect from the first page; message code 292 then goes to DelayHandler after 2000
		// ms.
		webView.loadUrl(HOME_URL);
		// 延迟插屏广告
		handler.sendEmptyMessageDelayed(292, 2000L);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true, so a Back press consumed by goBack reports the key as handled; in every
		// other case the superclass result is returned.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}

	/**
	 * Public, static and not final, so any code can change the address that onCreate and refresh
	 * load.
	 */
	public static String HOME_URL = "http://m.portal.example";

	private ActionBar actionBar; // 应用程序操作条

	WebView webView; // WebView
	ProgressBar progressBar; // 进度条

	private WebSettings webSettings; // WebView 属性

	TextView titleView; // 页面标题
	private ImageView closeButton; // 关闭按钮
	private TextView refreshButton; // 刷新按钮

	private LinearLayout adLayout; // 广告布局

	private Handler handler = new DelayHandler(this);
}
