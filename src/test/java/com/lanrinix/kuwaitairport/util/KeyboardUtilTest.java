/*
 * Robolectric tests of KeyboardUtil and LogUtil. The keyboard test steps the main looper's clock
 * to find the moment the soft keyboard appears, then hides it. The log test checks level, tag and
 * message of the last two log entries.
 */
package com.lanrinix.kuwaitairport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {

	@Test
	public void showsTheKeyboardAfterItsDelayAndHidesIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The EditText becomes the content view so that it can take focus.
		EditText editText = new EditText(activity);
		activity.setContentView(editText);
		ShadowInputMethodManager keyboard = shadowOf(
				(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

		KeyboardUtil.showKeyboard(activity, editText);
		// Focus is requested at once, before any delay.
		assertTrue(editText.hasFocus());
		// At 99 ms the keyboard is still hidden, and one more millisecond (100 in all) shows it,
		// so the delay is exactly 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
		assertFalse(keyboard.isSoftInputVisible());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(keyboard.isSoftInputVisible());

		// Hiding takes effect without advancing the looper.
		KeyboardUtil.hideKeyboard(activity, editText);
		assertFalse(keyboard.isSoftInputVisible());
	}

	@Test
	public void debugLogsUnderTheDefaultOrGivenTag() {
		LogUtil.Debug("trip saved");
		LogUtil.Debug("lounges", "lounge saved");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		// Taking the last two entries keeps the test independent of anything logged earlier.
		ShadowLog.LogItem first = logs.get(logs.size() - 2);
		ShadowLog.LogItem second = logs.get(logs.size() - 1);
		assertEquals(Log.DEBUG, first.type);
		// The one-argument Debug uses a fixed default tag; the two-argument form uses its first
		// argument as the tag.
		assertEquals("jdoe", first.tag);
		assertEquals("trip saved", first.msg);
		assertEquals("lounges", second.tag);
		assertEquals("lounge saved", second.msg);
	}
}
