/*
 * Runs MainActivity under Robolectric with shadowed Wi-Fi state. It covers the opening animation
 * and the once-only update dialog, the bottom-bar pages, and normal and hardware acceleration with
 * their confirm dialogs. It also covers the signal poller, the gauge drawing, the More page, the
 * menu key, the double back press and the status notification. Acceleration state lives in
 * Putong's static flags, and the screen keeps polling Wi-Fi and those flags, so setUp clears the
 * flags, every test ends in leave(), and most checks wait instead of asserting at once.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Context app;
	private MainActivity activity;
	/**
	 * Null whenever no screen is running; start() and leave() keep it in step with activity.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		setWifi(false, -60);
		// Wi-Fi pollers of earlier tests' screens see this change too: let them react before the
		// test begins.
		Thread.sleep(1500);
		Waits.idleFor(0);
		// These flags are static and outlive each screen, so a test that left acceleration on
		// would otherwise carry it into the next test.
		Putong.isStartPutong = false;
		Putong.isStartYingjian = false;
	}

	@After
	public void tearDown() {
		// Destroying the screen here stops its pollers, which would otherwise react to the next
		// test's setWifi.
		leave();
	}

	/** Leaves the screen as back or 退出应用 does: finish, then the activity is destroyed. */
	private void leave() {
		// Does nothing when no screen runs, so start() and tearDown can both call it.
		if (controller != null) {
			activity.finish();
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	private void setWifi(boolean on, int rssi) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				// Off is a radio that is on but has joined no network.
				ConnectivityManager.TYPE_WIFI, 0, true,
				on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		// The RSSI drives the signal texts. In these tests -60 shows 28 before acceleration and 30
		// with normal acceleration on, and -48 with it on shows 40.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setRssi(rssi);
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	/** Starts MainActivity as the launcher does and lets the opening animation finish. */
	private void start() {
		// Any earlier screen is torn down first, so only one MainActivity and one set of pollers
		// runs.
		leave();
		controller = Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		activity = controller.get();
		// 2000 ms of idle time covers the opening animation, after which rel_open is gone.
		Waits.idleFor(2000);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String statusText() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the content text of the notification posted under id 69633.
		return shadowOf(shadowOf(nm).getNotification(69633)).getContentText().toString();
	}

	private static String dialogText(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsOpeningThenUpdateDialogOnceAndNotification() {
		start();
		assertEquals(View.GONE, activity.findViewById(R.id.rel_open).getVisibility());
		Dialog update = ShadowDialog.getLatestDialog();
		assertEquals("更新信息", dialogText(update, R.id.txt_more_dialog_title));
		update.findViewById(R.id.txt_more_dialog_button).performClick();
		assertFalse(update.isShowing());
		// Both accelerations are off at start, and the notification says so.
		assertEquals("普通加速未启动，硬件加速未启动", statusText());

		// Clearing the latest dialog makes the null check below prove that the second start showed
		// none.
		ShadowDialog.reset();
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void bottomBarSwitchesPagesAndHeader() {
		start();
		assertEquals("WIFI加速器", text(R.id.txt_head));
		activity.findViewById(R.id.rel_yingjian_add).performClick();
		assertEquals("硬件加速", text(R.id.txt_head));
		// img_yuan belongs to the 硬件加速 page and txt_putong to the first page, so isShown tells
		// which page is visible.
		assertTrue(activity.findViewById(R.id.img_yuan).isShown());
		activity.findViewById(R.id.rel_more).performClick();
		assertEquals("更多操作", text(R.id.txt_head));
		assertFalse(activity.findViewById(R.id.img_yuan).isShown());
		activity.findViewById(R.id.rel_putong_add).performClick();
		assertEquals("WIFI加速器", text(R.id.txt_head));
		assertTrue(activity.findViewById(R.id.txt_putong).isShown());
	}

	@Test
	public void normalAccelerationStartsAndStops() throws Exception {
		start();
		activity.findViewById(R.id.txt_putong).performClick();
		// setUp left Wi-Fi disconnected, so this first tap is refused.
		assertEquals("请先连接WIFI网络", ShadowToast.getTextOfLatestToast());

		setWifi(true, -60);
		activity.findViewById(R.id.txt_putong).performClick();
		// Starting shows a dialog while the flag is still false, and the wait covers that delay.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Waits.until(10000, () -> Putong.isStartPutong);
		assertEquals("普通加速成功开启", ShadowToast.getTextOfLatestToast());
		assertEquals("点击关闭", text(R.id.txt_putong));
		// 30 is the boosted reading, while 28 remains as the value before acceleration.
		assertEquals("30", text(R.id.txt_db));
		assertEquals("加速前:28", text(R.id.txt_xinhao_yuanlai));
		ListView modes = (ListView) activity.findViewById(R.id.list_mode);
		assertEquals("普通加速已开启",
				((TextView) modes.getChildAt(0).findViewById(R.id.txt_mode)).getText().toString());

		activity.findViewById(R.id.txt_putong).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("关闭普通加速", dialogText(confirm, R.id.txt_dialog_title));
		// The right button confirms, and here the stop takes effect before performClick returns.
		confirm.findViewById(R.id.btn_dialog_button_right).performClick();
		assertEquals("普通加速成功关闭", ShadowToast.getTextOfLatestToast());
		assertEquals("点击开启", text(R.id.txt_putong));
		assertFalse(Putong.isStartPutong);
	}

	@Test
	public void wifiWatchFollowsSignalAndStopsOnLoss() throws Exception {
		setWifi(true, -60);
		start();
		activity.findViewById(R.id.txt_putong).performClick();
		Waits.until(10000, () -> Putong.isStartPutong);

		// No call on the screen reports the change; its poller has to notice -48 and show 40.
		setWifi(true, -48);
		Waits.until(5000, () -> "40".equals(text(R.id.txt_db)));
		// Losing Wi-Fi turns acceleration off, resets the button text and shows 0.
		setWifi(false, -48);
		Waits.until(5000, () -> "点击开启".equals(text(R.id.txt_putong)));
		assertFalse(Putong.isStartPutong);
		assertEquals("0", text(R.id.txt_db));
	}

	/**
	 * Native graphics mode makes draw put real pixels into the bitmap for the checks below.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gaugeEndsAtTheLastAngleWhenUpdatesOverlap() throws Exception {
		PuTongYuan gauge = new PuTongYuan(app);
		gauge.setJiaoDu(100);
		gauge.startXuan();
		// The first turn runs for 1200 ms; the second is then replaced after only 300 ms, while it
		// still runs.
		Thread.sleep(1200);
		gauge.setJiaoDu(0);
		gauge.startXuan();
		Thread.sleep(300);
		gauge.setJiaoDu(200);
		gauge.startXuan();
		// 3000 ms lets the last turn, to 200, finish.
		Thread.sleep(3000);
		Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		gauge.draw(new Canvas(bitmap));
		// Ring points at 190 and 210 degrees clockwise from 12 o'clock.
		assertTrue(Color.alpha(bitmap.getPixel(172, 357)) > 0);
		// Both points lie about 160 px from the bitmap centre (200, 200). The arc covers the 190
		// point but not the 210 one, so it ends at the last angle given, 200, not at 100 or 0.
		assertEquals(0, Color.alpha(bitmap.getPixel(120, 338)));
	}

	@Test
	public void leavingTheScreenStopsItsPollers() throws Exception {
		setWifi(true, -60);
		start();
		// 28 shows that the poller has already read the -60 signal.
		Waits.until(3000, () -> "28".equals(text(R.id.txt_db)));
		leave();
		// Sleep and idle let anything the destroyed screen had queued run before the inputs
		// change.
		Thread.sleep(1500);
		Waits.idleFor(0);
		setWifi(true, -48);
		// A new signal and a raised hardware flag would change the texts and the img_yuan scale if
		// any poller still ran.
		Putong.isStartYingjian = true;
		float pulse = activity.findViewById(R.id.img_yuan).getScaleX();
		Thread.sleep(1500);
		Waits.idleFor(0);
		assertEquals("28", text(R.id.txt_db));
		assertEquals(pulse, activity.findViewById(R.id.img_yuan).getScaleX(), 0f);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is also gone once the screen is destroyed.
		assertNull(shadowOf(nm).getNotification(69633));
	}

	@Test
	public void hardwareAccelerationStartsAndStops() throws Exception {
		start();
		// Switch to the 硬件加速 page, where img_yuan starts and stops acceleration.
		activity.findViewById(R.id.rel_yingjian_add).performClick();
		activity.findViewById(R.id.img_yuan).performClick();
		assertEquals("请先连接WIFI网络", ShadowToast.getTextOfLatestToast());

		setWifi(true, -60);
		activity.findViewById(R.id.img_yuan).performClick();
		Waits.until(15000, () -> Putong.isStartYingjian);
		assertEquals("硬件加速成功开启", ShadowToast.getTextOfLatestToast());
		assertEquals("点击+号以关闭硬件加速~~", text(R.id.txt_below_yuan));

		// Another tap counts once the image's fade-in has ended.
		View weather = activity.findViewById(R.id.img_tianqi);
		Waits.until(5000, () -> weather.getAlpha() > 1f);
		Thread.sleep(100);
		activity.findViewById(R.id.img_yuan).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("关闭硬件加速", dialogText(confirm, R.id.txt_dialog_title));
		confirm.findViewById(R.id.btn_dialog_button_right).performClick();
		// Unlike normal acceleration, the stop completes later, so the flag is waited for.
		Waits.until(5000, () -> !Putong.isStartYingjian);
		assertEquals("硬件加速成功关闭", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void morePageRowsOpenDialogsMarketAndExit() {
		start();
		activity.findViewById(R.id.rel_more).performClick();
		ViewGroup page = (ViewGroup) activity.findViewById(R.id.rel_content);
		// The More page is the fourth child of rel_content.
		ListView more = (ListView) page.getChildAt(3).findViewById(R.id.list_more);
		// 15 rows; positions 6, 10, 13 and 14 are tested.
		assertEquals(15, more.getAdapter().getCount());

		// The handler goes by position, so no row view is needed.
		more.performItemClick(null, 6, 6);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("了解我们", dialogText(dialog, R.id.txt_more_dialog_title));
		assertTrue(dialogText(dialog, R.id.txt_more_dialog_content).startsWith("我们一直在努力"));
		dialog.findViewById(R.id.txt_more_dialog_button).performClick();
		assertFalse(dialog.isShowing());

		more.performItemClick(null, 10, 10);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.midenix.wifiadd", market.getDataString());

		more.performItemClick(null, 13, 13);
		assertEquals("该功能尚未开启", ShadowToast.getTextOfLatestToast());
		more.performItemClick(null, 14, 14);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuKeyOffersMenuThatHidesAndRestoresNotification() {
		start();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The menu is a dialog whose content root's first child holds the five items in order.
		ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup items = (ViewGroup) menu.getChildAt(0);
		assertEquals(5, items.getChildCount());
		assertEquals("关闭通知栏", ((TextView) items.getChildAt(2)).getText().toString());

		// Item 2 cancels every active notification.
		items.getChildAt(2).performClick();
		assertEquals(0, nm.getActiveNotifications().length);
		// Runs what the click queued before the menu key is pressed again.
		Waits.idleFor(0);

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// Item 3 posts the notification again and sends the user to the home screen.
		items.getChildAt(3).performClick();
		assertEquals(1, nm.getActiveNotifications().length);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		Waits.idleFor(0);

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		items.getChildAt(4).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyExitsOnlyOnSecondPress() throws Exception {
		start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The second press follows immediately, with no clock advance between the two presses.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void notificationFollowsAccelerationFlags() throws Exception {
		start();
		// The flags are set with no call into the screen, so the notification changes only because
		// the screen reads the flags on its own; hence the waits.
		Putong.isStartPutong = true;
		Waits.until(3000, () -> statusText().equals("普通加速已启动，硬件加速未启动"));
		Putong.isStartYingjian = true;
		Waits.until(3000, () -> statusText().equals("普通加速已启动，硬件加速已启动"));
	}
}
