/*
 * Drives AboutActivity under Robolectric. It checks the list's row count, that the intro row opens
 * a dialog that its left button closes, that the rating row starts the market intent, and that the
 * back image finishes the screen.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void rowsOpenIntroAndMarketAndBackFinishes() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.about_list_content);
		ListAdapter rows = list.getAdapter();
		// Ten rows; the test only uses positions 5 and 9.
		assertEquals(10, rows.getCount());

		// Row views are clicked directly, so the test relies on each row carrying its own click
		// listener rather than on the list's item click.
		rows.getView(5, null, list).performClick();
		Dialog intro = ShadowDialog.getLatestDialog();
		assertEquals("软件简介", ((TextView) intro.findViewById(R.id.txt_dialog_title)).getText().toString());
		intro.findViewById(R.id.btn_dialog_button_left).performClick();
		assertFalse(intro.isShowing());

		rows.getView(9, null, list).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		// GoToOtherApp builds this address from the app's package name.
		assertEquals("market://details?id=com.midenix.wifiadd", market.getDataString());

		activity.findViewById(R.id.about_img_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
