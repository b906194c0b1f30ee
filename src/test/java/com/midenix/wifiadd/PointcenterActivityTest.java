/*
 * Drives the points centre through the first-install reward dialog, the offer and apology rows,
 * the exchange link that opens the old-version page in BrowserActivity, and the back button. The
 * second test builds the activity twice to show the reward is granted once and the balance
 * persists, since PointsManager keeps it in the app's SharedPreferences.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.youmi.android.offers.PointsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointcenterActivityTest {

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String text(PointcenterActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rewardRowsApologyAndOldVersionPage() {
		PointcenterActivity activity = Robolectric.buildActivity(PointcenterActivity.class).setup().get();
		// Each test starts with empty preferences, so the balance reads 0 before the reward.
		assertEquals("0金币", text(activity, R.id.txt_rrhead_point));
		Dialog reward = ShadowDialog.getLatestDialog();
		assertEquals("首装奖励", text(reward, R.id.txt_dialog_title));
		// Accepting the reward adds 24 points; the header then shows both the points and their
		// money value.
		reward.findViewById(R.id.btn_dialog_button_right).performClick();
		assertEquals("成功领取0.2元话费", ShadowToast.getTextOfLatestToast());
		assertEquals("24金币", text(activity, R.id.txt_rrhead_point));
		assertEquals("折合为话费约0.2元", text(activity, R.id.txt_rrhead_cny));

		ListView rows = (ListView) activity.findViewById(R.id.lv_racontent_point);
		rows.performItemClick(null, 0, 0);
		// Row 0 asks for the offers wall, which only writes a log line under the OffersManager
		// tag, so any entry there proves the row reached it.
		assertTrue(ShadowLog.getLogsForTag("OffersManager").size() > 0);

		rows.performItemClick(null, 1, 1);
		assertEquals("抱歉", text(ShadowDialog.getLatestDialog(), R.id.txt_dialog_title));
		ShadowDialog.getLatestDialog().dismiss();
		activity.findViewById(R.id.txt_rrhead_duihuan).performClick();
		Dialog apology = ShadowDialog.getLatestDialog();
		assertEquals("抱歉", text(apology, R.id.txt_dialog_title));
		apology.findViewById(R.id.btn_dialog_button_right).performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
		// The target URL is checked on the static HOME_URL field rather than on the started
		// intent.
		assertEquals(activity.getString(R.string.url_old_version), BrowserActivity.HOME_URL);

		activity.findViewById(R.id.txt_rrhead_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstInstallRewardIsGivenOnlyOnce() {
		PointcenterActivity first = Robolectric.buildActivity(PointcenterActivity.class).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_button_right).performClick();
		// Clears the recorded dialogs so the null check below fails only if the second activity
		// shows a dialog of its own.
		ShadowDialog.reset();

		PointcenterActivity second = Robolectric.buildActivity(PointcenterActivity.class).setup().get();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(24, PointsManager.getInstance(second).queryPoints());
		assertEquals("24金币", text(second, R.id.txt_rrhead_point));
	}
}
