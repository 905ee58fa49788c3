/*
 * Robolectric tests of the library's helpers on a simulated app: casts that fall back to zero,
 * digit formatting, bitmap resizing, asset fonts, the splash timer and database paths. The splash
 * test moves time by idling the main looper's shadow, so its delayed callback runs only once the
 * looper is advanced past it.
 */
package net.elneren.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.elneren.mylibrary.android.SQLiteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void castsGiveZeroForTextThatIsNoNumber() {
		assertEquals(42, CastUtil.stringToInt("42"));
		// Text with any non-digit falls back to 0 rather than throwing, and null does the same.
		assertEquals(0, CastUtil.stringToInt("4x"));
		assertEquals(0, CastUtil.stringToInt(null));
		assertEquals(2.5, CastUtil.stringToDouble("2.5"), 0);
		assertEquals(0, CastUtil.stringToDouble("two"), 0);
		assertEquals(1.5f, CastUtil.stringToFloat("1.5"), 0);
		assertEquals(0f, CastUtil.stringToFloat(""), 0);
		assertEquals(12345678901L, CastUtil.StringToLong("12345678901"));
		// Exponent notation is not read as a number, so "1e3" gives 0, not 1000.
		assertEquals(0L, CastUtil.StringToLong("1e3"));
		// The char is widened to its code, so '7' gives 55.0, not 7.
		assertEquals(55.0, CastUtil.charToDouble('7'), 0);
		assertEquals("null", CastUtil.objectToString(null));
		// Halves go up, toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
		assertEquals(3, CastUtil.floatToInt(2.5f));
		assertEquals(-2, CastUtil.floatToInt(-2.5f));
	}

	@Test
	public void decorateFormatsDigits() {
		// A double gets three decimals; an int is padded to two digits, but 123 is not cut.
		assertEquals("2.500", Decorate.getIntInTwoDigit(2.5));
		assertEquals("07", new Decorate().getIntInTwoDigit(7));
		assertEquals("123", new Decorate().getIntInTwoDigit(123));
	}

	@Test
	public void resizeScalesTheBitmapIntoADrawable() {
		Drawable drawable = DrawableHelper.resize(app, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 20, 10);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		assertEquals(20, bitmap.getWidth());
		assertEquals(10, bitmap.getHeight());
	}

	@Test
	public void fontHelperSetsTheAssetFontOnTextViewsAndButtons() {
		FontHelper fontHelper = new FontHelper(app, "DejaVuSansMono.ttf");
		TextView text = new TextView(app);
		Button button = new Button(app);
		Typeface before = text.getTypeface();
		fontHelper.changeFontForView(text);
		fontHelper.changeFontForView(button);
		assertNotNull(text.getTypeface());
		assertNotEquals(before, text.getTypeface());
		assertEquals(text.getTypeface(), button.getTypeface());
		// A plain View gets no font; the test only checks that it is passed over without an
		// exception.
		fontHelper.changeFontForView(new View(app));
	}

	@Test
	public void splashCallsBackOnceItsTimeHasPassed() {
		final AtomicInteger finished = new AtomicInteger();
		OnSplashFinished callback = new OnSplashFinished() {
			@Override
			public void onSplashFinish() {
				finished.incrementAndGet();
			}
		};
		SplashScreen.splash(callback);
		// At 1999 ms of the default 2000 the callback has not run; one more millisecond runs it
		// once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(0, finished.get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, finished.get());

		SplashScreen.setTime(500);
		SplashScreen.splash(callback);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(2, finished.get());
		// The splash time is static, so it is put back to 2000 for other tests; a failed assertion
		// above would leave it at 500.
		SplashScreen.setTime(2000);
	}

	@Test
	public void databasePathIsInTheAppsDatabasesFolderAndAMissingDatabaseDoesNotExist() {
		assertEquals(app.getDatabasePath("trips.db").getPath(), SQLiteUtils.getDatabasePath(app, "trips.db"));
		assertFalse(SQLiteUtils.existDatabase(app, "missing.db"));
	}
}
