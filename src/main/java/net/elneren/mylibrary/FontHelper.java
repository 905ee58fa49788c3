/*
 * Applies a typeface loaded from an app asset path to text views; the context and path are set at
 * construction and reused on every call.
 */
package net.elneren.mylibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class FontHelper {

	private Context context;
	private String path;

	public FontHelper(Context ctx, String fontPath) {
		this.context = ctx;
		this.path = fontPath;
	}

	public void changeFontForView(View view) {

		// The typeface is loaded from assets again on each call.
		Typeface myFont = Typeface.createFromAsset(context.getAssets(), path);

		// Views that are not text views are left unchanged.
		if (TextView.class.isInstance(view)) {

			TextView text = (TextView) view;

			text.setTypeface(myFont);

		} else if (Button.class.isInstance(view)) {

			Button myButton = (Button) view;

			myButton.setTypeface(myFont);

		}

	}

}
