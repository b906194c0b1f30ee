/*
 * Main screen activity. It hides the action bar, sets the layout, builds ChangMode to drive the
 * panels, and routes taps on the three bar cells to ChangMode's goTo methods. After the opening
 * animation it checks shared preferences and may show a one-time notice dialog. It keeps an
 * ongoing notification, id 69633, that states whether Putong.isStartPutong and
 * Putong.isStartYingjian are set; a background thread polls them every 100 ms until stopScanStu is
 * set. The back key needs two presses within about a second to exit, and the menu key opens a
 * Wqmenu built on demand.
 */
package com.midenix.wifiadd;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity implements OnClickListener {
	private ActionBar mActionBar;

	private RelativeLayout rel_putong_add, rel_yingjian_add, rel_more;
	private ChangMode mChangMode;
	private GoToOtherApp mGoToOtherApp;
	private WhileOpen mOpen;
	private SharedPreferences mSharedPreferences;
	private Editor mEditor;
	private NotificationManager mNotificationManager;
	private Notification mNotification;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar = getActionBar();
		mActionBar.hide();
		setContentView(R.layout.activity_main);
		loadUi();
		// Must follow setContentView, because ChangMode finds its views in this activity's layout.
		mChangMode = new ChangMode(this);
		loadEvent();
		mOpen = new WhileOpen(this);
		// iniPre runs only from this callback, so the notice dialog waits until the opening
		// animation ends.
		mOpen.startOpenAnim(new OnClickListener() {// 动画执行完成调用
					@Override
					public void onClick(View v) {
						iniPre();
					}
				});
		mGoToOtherApp=new GoToOtherApp(this);
		// Shows the notification at once and starts the thread that refreshes it.
		updateTongzhi();
	}

	/** 加载xml中的布局 */
	private void loadUi() {
		rel_putong_add = (RelativeLayout) findViewById(R.id.rel_putong_add);
		rel_yingjian_add = (RelativeLayout) findViewById(R.id.rel_yingjian_add);
		rel_more = (RelativeLayout) findViewById(R.id.rel_more);
	}

	/** 给xml中的view添加事件 */
	private void loadEvent() {
		rel_putong_add.setOnClickListener(this);
		rel_yingjian_add.setOnClickListener(this);
		rel_more.setOnClickListener(this);
	}

	/**
	 * 初始化sp
	 */
	private void iniPre() {
		mSharedPreferences = getSharedPreferences("wifiadd", MODE_PRIVATE);
		// Kept in a field because the dialog button in showUpdate writes through it later.
		mEditor = mSharedPreferences.edit();
		boolean isRead = mSharedPreferences.getBoolean("isRead", false);
		if (!isRead) {
			showUpdate();
		}
	}

	/*** 显示更新log */
	private void showUpdate() {
		final Dialog mDialog = new Dialog(this, R.style.dialog);
		LinearLayout mLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.lin_more_dialog, null);
		TextView txt1 = (TextView) mLayout
				.findViewById(R.id.txt_more_dialog_title);
		TextView txt2 = (TextView) mLayout
				.findViewById(R.id.txt_more_dialog_content);
		TextView txt3 = (TextView) mLayout
				.findViewById(R.id.txt_more_dialog_button);
		txt1.setText("更新信息");
		txt2.setText("WiFi加速大师3.0版本加入了通知栏显示功能，如果该功能对您造成不便，请到菜单栏点击”关闭通知栏“取消该功能”，同时您也可以点击“后台加速”开启该功能！");
		txt3.setText("知道啦，谢谢！");
		// Only this button sets isRead. The dialog cannot be cancelled, so the notice returns on
		// every launch until it is tapped.
		txt3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mEditor.putBoolean("isRead", true);
				mEditor.commit();
				mDialog.cancel();
			}
		});
		mDialog.setContentView(mLayout);
		mLayout.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_show));
		mDialog.setCancelable(false);
		mDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_putong_add:// 普通加速
			mChangMode.goToPutong();
			break;
		case R.id.rel_yingjian_add:// 硬件加速
			mChangMode.goToYingjian();
			break;
		case R.id.rel_more:// 更多操作
			mChangMode.goToMore();
			break;
		}
	}

	/**
	 * volatile because the timer thread clears it while the UI thread reads it.
	 */
	volatile boolean canExit;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (canExit) {
				finish();
			} else {
				// A first press starts a one-second timer and sets canExit; a second press before
				// the timer clears it calls finish. The key is consumed either way.
				new Thread() {
					@Override
					public void run() {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						canExit = false;
					}
				}.start();
				canExit = true;
				Toast.makeText(getApplicationContext(), "再按一次退出",
						Toast.LENGTH_LONG).show();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// showMenu blocks a second menu while one is open; the dialog's cancel listener sets
			// it back to true.
			if (showMenu) {
				loadMenu();
				mWqmenu.showMenu();
				showMenu = false;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a new Wqmenu, with its items in the order added, each time the menu key opens one.
	 */
	private void loadMenu() {
		mWqmenu = new Wqmenu(this);
		mWqmenu.addAMenu("推荐应用", new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWqmenu.cancelMenu();
				Toast.makeText(getApplicationContext(), "该功能尚未开启", Toast.LENGTH_SHORT)
						.show();
			}
		});
		mWqmenu.addAMenu("给个好评", new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWqmenu.cancelMenu();
				mGoToOtherApp.gotoMarket();
			}
		});
		mWqmenu.addAMenu("关闭通知栏", new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWqmenu.cancelMenu();
				// Stopping the poller before cancelling keeps later flag changes from posting the
				// notification again.
				stopScanStu = true;
				mNotificationManager.cancel(69633);
				Toast.makeText(getApplicationContext(), "成功关闭通知栏",
						Toast.LENGTH_SHORT).show();
			}
		});
		mWqmenu.addAMenu("后台加速", new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWqmenu.cancelMenu();
				updateTongzhi();
				Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
				mHomeIntent.addCategory(Intent.CATEGORY_HOME);
				// Sends the home screen to the front, leaving this activity running behind it
				// while the notification stays.
				mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				startActivity(mHomeIntent);
			}
		});
		mWqmenu.addAMenu("退出应用", new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWqmenu.cancelMenu();
				finish();
			}
		});
		mWqmenu.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				showMenu = true;
			}
		});
		mWqmenu.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			// Counts every MENU key event the dialog receives, down and up alike. The dialog is
			// cancelled on each even count, so one press that delivers both a down and an up event
			// closes it. Returning false leaves default handling in place.
			long i = 0;

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					i++;
					if (i % 2 == 0) {
						dialog.cancel();
					}
				}
				return false;
			}
		});
	}

	boolean showMenu = true;
	Wqmenu mWqmenu;
	volatile boolean stopScanStu;

	private void updateTongzhi() {
		showTongzhi(Putong.isStartPutong, Putong.isStartYingjian);
		new Thread() {
			// Built in a field initializer, so it runs on the thread calling updateTongzhi and
			// posts to that thread's looper. handleMessage therefore updates the notification on
			// the UI thread.
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					showTongzhi(Putong.isStartPutong, Putong.isStartYingjian);
				}
			};
			// The last flag values seen. They start false, so a flag that is already true when the
			// thread starts triggers one extra refresh.
			private boolean prePutong, preYingjian;

			public void run() {
				stopScanStu = false;
				while (!stopScanStu) {
					// Both checks post the same message, because the handler reloads both flags
					// whichever one changed.
					if (prePutong != Putong.isStartPutong) {
						prePutong = Putong.isStartPutong;
						handler.sendEmptyMessage(0x10001);
					}
					if (preYingjian != Putong.isStartYingjian) {
						preYingjian = Putong.isStartYingjian;
						handler.sendEmptyMessage(0x10001);
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	/*** 显示通知栏 */
	private void showTongzhi(boolean pt, boolean yj) {
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Each call builds a new Notification, but the fixed id 69633 makes notify replace the
		// existing one rather than add another.
		int icon = R.drawable.img_tongzhi;
		CharSequence tickerText = "WiFi加速大师已在后台运行";
		long when = System.currentTimeMillis();

		mNotification = new Notification();
		mNotification.icon = icon;
		mNotification.tickerText = tickerText;
		mNotification.when = when;

		Intent notificationIntent = new Intent(this, MainActivity.class);
		// Tapping the notification opens MainActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		String contentText;
		// Example: pt true and yj false gives "普通加速已启动，硬件加速未启动".
		if (pt) {
			contentText = "普通加速已启动";
		} else {
			contentText = "普通加速未启动";
		}

		if (yj) {
			contentText += "，硬件加速已启动";
		} else {
			contentText += "，硬件加速未启动";
		}

		mNotification.setLatestEventInfo(this, "WiFi加速大师", contentText,
				contentIntent);
		// FLAG_NO_CLEAR keeps the notification through a clear-all, so only a cancel with id 69633
		// removes it.
		mNotification.flags = Notification.FLAG_NO_CLEAR;
		mNotificationManager.notify(69633, mNotification);
	}

	@Override
	protected void onDestroy() {
		// This ends the polling loop in updateTongzhi, so it cannot post the notification again.
		stopScanStu = true;
		// Any exception from cancel is swallowed so super.onDestroy still runs.
		try {
			mNotificationManager.cancel(69633);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
