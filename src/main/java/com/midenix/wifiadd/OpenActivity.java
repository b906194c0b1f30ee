/*
 * Splash screen that hides the action bar and plays the logo animation; what happens when it ends
 * is left to OpenAnimListener, which receives this activity.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class OpenActivity extends Activity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不显示标题
		actionBar = getActionBar();
		actionBar.hide();

		setContentView(R.layout.activity_open);

		logoView = (ImageView) findViewById(R.id.img_aopen_logo);

		// 加载动画
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.img_aopen_logo_show);
		logoView.startAnimation(anim);

		// Attached inside onCreate, before the first frame is drawn, so the listener is in place
		// when the animation begins.
		anim.setAnimationListener(new OpenAnimListener(this));
	}

	// 应用程序操作条
	private ActionBar actionBar;
	private ImageView logoView;
}
