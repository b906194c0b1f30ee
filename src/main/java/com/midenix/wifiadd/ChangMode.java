/*
 * Switches the main screen among its content panels and keeps the bottom bar showing which one is
 * selected. The constructor looks up the header and three bar cells (background, icon and label)
 * in the activity layout, so the activity's content view must already be set. It then inflates
 * four panels into rel_content, hands three of them to Putong, YingJian and More, and selects the
 * first panel. Each goTo method does nothing if its panel is already current. Otherwise resetAll
 * restores every cell and hides every child, and the method then highlights one cell, sets the
 * header text and shows one panel.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChangMode {
	/**
	 * nowIndex starts at -1 so the constructor's first goToPutong always runs; the values set
	 * later are 0, 1 and 3, matching the view slot each method shows.
	 */
	private int nowIndex = -1, baifenbi = 30;
	private Activity mActivity;
	private RelativeLayout mLayout, r1, r2, r4;
	private ImageView i1, i2, i4;
	private TextView t1, t2, t4, tHead;
	/**
	 * Holds the panels in the order they were added, so each index equals its child index in
	 * mLayout.
	 */
	View[] view = new View[4];
	private Putong mPutong;
	private YingJian mYingJian;
	private More mMore;
	private WqWifi mWqWifi;
	private WifiSateChang mChang;
	public static boolean isStartYingjian;

	public ChangMode(Activity mActivity) {
		this.mActivity = mActivity;
		mLayout = (RelativeLayout) mActivity.findViewById(R.id.rel_content);
		tHead = (TextView) mActivity.findViewById(R.id.txt_head);
		r1 = (RelativeLayout) mActivity.findViewById(R.id.rel_putong_add);
		r2 = (RelativeLayout) mActivity.findViewById(R.id.rel_yingjian_add);
		r4 = (RelativeLayout) mActivity.findViewById(R.id.rel_more);
		i1 = (ImageView) mActivity.findViewById(R.id.img_putong_add);
		i2 = (ImageView) mActivity.findViewById(R.id.img_yingjian_add);
		i4 = (ImageView) mActivity.findViewById(R.id.img_more);
		t1 = (TextView) mActivity.findViewById(R.id.txt_putong_add);
		t2 = (TextView) mActivity.findViewById(R.id.txt_yingjian_add);
		t4 = (TextView) mActivity.findViewById(R.id.txt_more);
		mWqWifi = new WqWifi(mActivity);
		loadFour();
		goToPutong();
	}

	/*** 加载4个界面 */
	private void loadFour() {
		// Inflating with a null parent and then calling addView keeps the four panels as stacked
		// siblings, toggled only by visibility.
		view[0] = mActivity.getLayoutInflater().inflate(R.layout.rel_putong,
				null);
		mLayout.addView(view[0]);
		view[1] = mActivity
				.getLayoutInflater().inflate(R.layout.rel_yingjian, null);
		mLayout.addView(view[1]);
		view[2] = mActivity.getLayoutInflater().inflate(R.layout.lin_more, null);
		mLayout.addView(view[2]);
		view[3] = mActivity.getLayoutInflater().inflate(R.layout.lin_more, null);
		mLayout.addView(view[3]);
		mPutong = new Putong(mActivity, view[0]);
		// The cast requires the root of rel_yingjian to be a RelativeLayout, or construction
		// throws ClassCastException.
		mYingJian = new YingJian(mActivity, (RelativeLayout) view[1]);
		mMore = new More(mActivity, view[3]);
	}

	/** 全部重置 */
	private void resetAll() {
		r1.setBackgroundColor(0xff333333);
		r2.setBackgroundColor(0xff333333);
		r4.setBackgroundColor(0xff333333);
		i1.setImageResource(R.drawable.putong);
		i2.setImageResource(R.drawable.yingjian);
		i4.setImageResource(R.drawable.more);
		t1.setTextColor(0xffffffff);
		t2.setTextColor(0xffffffff);
		t4.setTextColor(0xffffffff);
		// Hides every child of rel_content, not only the four inflated panels, so the caller must
		// show exactly one again afterwards.
		int count = mLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			mLayout.getChildAt(i).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 到普通界面
	 */
	public void goToPutong() {
		if (nowIndex != 0) {
			nowIndex = 0;
			resetAll();
			tHead.setText("WIFI加速器");
			r1.setBackgroundColor(0xff222222);
			i1.setImageResource(R.drawable.putong_press);
			t1.setTextColor(mActivity.getResources().getColor(R.color.color_4482cf));
			view[0].setVisibility(View.VISIBLE);
		}
	}

	public void goToYingjian() {
		if (nowIndex != 1) {
			nowIndex = 1;
			resetAll();
			tHead.setText("硬件加速");
			r2.setBackgroundColor(0xff222222);
			i2.setImageResource(R.drawable.yingjian_press);
			t2.setTextColor(mActivity.getResources().getColor(R.color.color_4482cf));
			view[1].setVisibility(View.VISIBLE);
		}
	}


	public void goToMore() {
		if (nowIndex != 3) {
			nowIndex = 3;
			resetAll();
			tHead.setText("更多操作");
			r4.setBackgroundColor(0xff222222);
			i4.setImageResource(R.drawable.more_press);
			t4.setTextColor(mActivity.getResources().getColor(R.color.color_4482cf));
			view[3].setVisibility(View.VISIBLE);
		}
	}
}
