/*
 * Robolectric test of TutorialDialog's animation. It pauses the frame clock, steps it in 10 ms
 * ticks and records the hand image's y position, to count its rises and check their height before
 * hiding the dialog.
 */
package com.lanrinix.kuwaitairport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanrinix.kuwaitairport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialDialogTest {

	@Test
	public void handRisesTwoHundredTwiceFromFourHundredAboveTheBottomThenTheDialogHides() {
		// Frames follow the clock, so the animation can be watched as it runs.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		TutorialDialog.showDialog(context);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView hand = dialog.findViewById(R.id.iv_tut_hand);
		// The hand starts 400 px above the bottom of the display, e.g. y 1520 on a 1920 px tall
		// display.
		float start = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight() - 400;
		assertEquals(start, hand.getY(), 0);

		int runs = 0;
		boolean risen = false;
		float highest = start;
		// 400 steps of 10 ms cover 4 s of clock time, which must hold both rises and the return.
		for (int step = 0; step < 400; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			float y = hand.getY();
			highest = Math.min(highest, y);
			// A rise counts once y goes more than 190 px above the start. It re-arms only when y
			// is back exactly at the start, so one rise is never counted twice.
			if (!risen && y < start - 190) {
				runs++;
				risen = true;
			} else if (risen && y == start) {
				risen = false;
			}
		}
		assertEquals(2, runs);
		// The highest point is 200 px above the start, within half a pixel.
		assertEquals(start - 200, highest, 0.5);
		assertEquals(start, hand.getY(), 0);

		// hideDialog takes no argument, so it closes the dialog that showDialog opened.
		TutorialDialog.hideDialog();
		assertFalse(dialog.isShowing());
	}
}
