/*
 * Shows a back button and a swipeable pager of ad cards. onCreate creates the inflater and card
 * list, then initViews finds the views and builds the pager, and setListeners wires the back
 * button. Each card is inflated from one layout, given an image and background colour, and gets
 * its own click listener on its download image. Package-visible helpers let listener classes open
 * URLs, given as string resources, in the browser.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TuiAppActivity extends Activity {

	// UI控件
	private ImageView backButton;
	private ViewPager appPager;
	private ActionBar actionBar;

	// Others
	private LayoutInflater inflater;
	/**
	 * Holds the inflated card views in pager order; it is created in onCreate before initViews
	 * runs.
	 */
	private List adViews;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.tuiapp_img_back);
		appPager = (ViewPager) findViewById(R.id.tuiapp_vp_apps);

		setupPager();
	}

	void openUrlFromResource(int id) {
		openUrlInBrowser(getResources().getString(id));
	}

	/**
	 * Card order in adViews follows call order, so the first call becomes the first page.
	 */
	private void addAdCard(int resId, int colorValue, View.OnClickListener listener) {
		View open_ad_aview = inflater.inflate(R.layout.rel_open_vp_ad_aview, null);
		ImageView imgAdKapian = (ImageView) open_ad_aview.findViewById(R.id.open_img_ad_kapian);
		TextView txtAdBackup = (TextView) open_ad_aview.findViewById(R.id.open_txt_ad_back_up);
		ImageView imgAdDownload = (ImageView) open_ad_aview.findViewById(R.id.open_img_ad_download);

		imgAdKapian.setImageResource(resId);
		txtAdBackup.setBackgroundColor(colorValue);

		imgAdDownload.setOnClickListener(listener);
		adViews.add(open_ad_aview);
	}

	private void openUrlInBrowser(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		// Targets one explicit browser component; if it is absent, startActivity throws
		// ActivityNotFoundException, which is not caught here.
		intent.setClassName("com.android.browser",
				"com.android.browser.BrowserActivity");
		startActivity(intent);
	}

	private void setListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
	}

	private void setupPager() {

		// The adapter is built with the list before any card is added, and it is attached to the
		// pager only after both cards are added.
		AdPagerAdapter pagerAdapter = new AdPagerAdapter(this, adViews);

		// 第一个广告
		addAdCard(R.drawable.img_ad_kapian_qnplayer, 0xff4583d1, new FirstAdClickListener(this));
		// 第二个广告
		addAdCard(R.drawable.img_ad_kapian_hongbaosp, 0xff4583d1, new SecondAdClickListener(this));

		appPager.setAdapter(pagerAdapter);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = getActionBar();
		actionBar.hide();

		setContentView(R.layout.activity_tui_app);
		// Both must exist before initViews, because setupPager calls addAdCard, which uses the
		// inflater and the list.
		inflater = LayoutInflater.from(this);
		adViews = new ArrayList();
		initViews();
		setListeners();
	}
}
