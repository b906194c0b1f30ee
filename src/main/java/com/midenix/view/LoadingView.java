/*
 * A self-starting frame animation view. Each constructor sets center-crop scaling and starts a new
 * thread running FrameRunnable. The eight loading drawables sit in frameIds, with a FrameHandler
 * kept beside them.
 */
package com.midenix.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.midenix.wifiadd.R;

public class LoadingView extends ImageView {

	public LoadingView(Context context) {
		super(context);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setScaleType(ScaleType.CENTER_CROP);
		startLoading();
	}

	/**
	 * A fresh thread starts on every call, and initView runs once per constructor, so each view
	 * starts exactly one thread.
	 */
	private void startLoading() {
		Thread frameThread = new Thread(this.frameRunnable);
		frameThread.start();
	}

	// 动画帧数集合
	int[] frameIds = { R.drawable.loading_1, R.drawable.loading_2,
			R.drawable.loading_3, R.drawable.loading_4, R.drawable.loading_5,
			R.drawable.loading_6, R.drawable.loading_7, R.drawable.loading_8 };

	/**
	 * Field initializers run before the constructor body, so handler and frameRunnable already
	 * exist when initView starts the thread.
	 */
	Handler handler = new FrameHandler(this);
	// 动画帧数线程
	private Runnable frameRunnable = new FrameRunnable(this);
}
