/*
 * Checks that the splash screen starts MainActivity and finishes itself once its logo animation
 * has ended.
 */
package com.midenix.wifiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenActivityTest {

	@Test
	public void logoAnimationEndLeadsToMainActivity() {
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
		// Advances the main looper's clock by 2000 ms so delayed work, including the animation's
		// end, runs before the checks.
		Waits.idleFor(2000);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
