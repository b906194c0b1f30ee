/*
 * Checks that message rows 1 and 2 open the point centre and recommended-apps screens, and that
 * the back image finishes the activity.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	@Test
	public void messagesOpenPointCentreAndRecommendedAppsAndBackFinishes() {
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.message_list_messages);
		ListAdapter rows = list.getAdapter();

		// The adapter builds a new row view that is clicked directly, so the click handling has to
		// sit on the row view itself, not on the list's item listener.
		rows.getView(1, null, list).performClick();
		assertEquals(PointcenterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so this check sees only the start
		// caused by row 2.
		rows.getView(2, null, list).performClick();
		assertEquals(TuiAppActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.message_img_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
