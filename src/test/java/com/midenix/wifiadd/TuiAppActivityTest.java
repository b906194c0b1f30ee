/*
 * Checks that the recommended-apps pager holds two cards, that each card's download image opens
 * its URL in the stock browser package, and that the back image finishes the activity.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuiAppActivityTest {

	@Test
	public void cardsOpenTheirUrlsInTheBrowserAndBackFinishes() {
		TuiAppActivity activity = Robolectric.buildActivity(TuiAppActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.tuiapp_vp_apps);
		assertEquals(2, pager.getAdapter().getCount());

		String[] urls = { activity.getString(R.string.url_qnplayer),
				activity.getString(R.string.url_hongbaosp) };
		for (int i = 0; i < 2; i++) {
			// Both pages have to exist as pager children for getChildAt to reach them, and child i
			// is matched to urls[i], so page order must follow the URL array.
			pager.getChildAt(i).findViewById(R.id.open_img_ad_download).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(urls[i], intent.getDataString());
			assertEquals("com.android.browser", intent.getComponent().getPackageName());
		}

		activity.findViewById(R.id.tuiapp_img_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
