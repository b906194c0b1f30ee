/*
 * Runs ExchangeActivity against the offers SDK's PointsManager with a 1200-point balance. It
 * covers a 10元 exchange through the phone and confirm dialogs, the sold-out and too-dear items,
 * rejected phone numbers, and a balance that drops before the confirm. ExchangeTask reports after
 * a background step, so those checks wait for the result dialog or toast.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import net.youmi.android.offers.PointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
	private ExchangeActivity activity;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		// Points are awarded before the activity starts, and the assertions below take the balance
		// after this to be exactly 1200.
		PointsManager.getInstance(RuntimeEnvironment.getApplication()).awardPoints(1200);
		activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.gv_aexchange_content);
		// LoadAmountTask builds the grid only in its onDone, after a background step, so the
		// adapter stays null until then.
		Waits.until(5000, () -> grid.getAdapter() != null);
	}

	private Dialog choose(int position) {
		// The row view, position and id are passed as a real tap would pass them; ItemAdapter's id
		// is the position.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Picks 10元, types the number and presses 兑换; returns the phone dialog. */
	private Dialog enterPhone(String number) {
		Dialog phone = choose(1);
		EditText field = findEditText(phone);
		field.setText(number);
		phone.findViewById(R.id.btn_dialog_button_right).performClick();
		return phone;
	}

	private static EditText findEditText(Dialog dialog) {
		// ConfirmDialog inserts its phone field into the message's parent panel, so the field is
		// found by scanning that panel.
		android.view.ViewGroup body = (android.view.ViewGroup) dialog.findViewById(R.id.txt_dialog_content).getParent();
		for (int i = 0; i < body.getChildCount(); i++) {
			if (body.getChildAt(i) instanceof EditText) {
				return (EditText) body.getChildAt(i);
			}
		}
		throw new AssertionError("no phone field");
	}

	@Test
	public void exchangeTenYuanSpendsThePoints() throws Exception {
		assertEquals(5, grid.getAdapter().getCount());
		Dialog phone = enterPhone("13800000000");
		Dialog surety = ShadowDialog.getLatestDialog();
		assertEquals("确定兑换", text(surety, R.id.txt_dialog_title));
		surety.findViewById(R.id.btn_dialog_button_right).performClick();
		assertFalse(phone.isShowing());
		Waits.until(5000, () -> "兑换成功".equals(text(ShadowDialog.getLatestDialog(), R.id.txt_dialog_title)));
		// 1200 awarded and 50 left means the 10元 exchange took 1150 points.
		assertEquals(50, PointsManager.getInstance(activity).queryPoints());
	}

	@Test
	public void oneYuanIsSoldOutAndThirtyYuanNeedsMorePoints() {
		assertEquals("已售罄", text(choose(0), R.id.txt_dialog_title));
		Dialog notEnough = choose(2);
		assertEquals("金币不足", text(notEnough, R.id.txt_dialog_title));
		String message = text(notEnough, R.id.txt_dialog_content);
		// The message names the price of position 2, 3400, next to the current balance of 1200.
		assertTrue(message, message.contains("3400金币") && message.contains("1200金币"));
	}

	@Test
	public void badPhoneNumbersToastAndKeepTheDialogOpen() {
		Dialog phone = enterPhone("");
		assertEquals("请先填写手机号码！", ShadowToast.getTextOfLatestToast());
		assertTrue(phone.isShowing());
		// A rejected number leaves the dialog open, so it is closed by hand before the next
		// attempt opens the dialog again.
		phone.dismiss();
		// Ten digits fail the 11-digit check.
		phone = enterPhone("1380000000");
		assertEquals("请确保手机号码是11位数字！", ShadowToast.getTextOfLatestToast());
		assertTrue(phone.isShowing());
	}

	@Test
	public void exchangeFailsWhenThePointsAreGoneMeanwhile() throws Exception {
		enterPhone("13800000000");
		Dialog surety = ShadowDialog.getLatestDialog();
		// Spending 1000 after the confirm dialog is up leaves 200, below the price, so
		// ExchangeTask's background check fails and no points are taken.
		PointsManager.getInstance(activity).spendPoints(1000);
		surety.findViewById(R.id.btn_dialog_button_right).performClick();
		// Failure shows as a toast, while success shows as a dialog.
		Waits.until(5000, () -> "兑换失败，可能是服务器出问题啦！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(200, PointsManager.getInstance(activity).queryPoints());
	}
}
