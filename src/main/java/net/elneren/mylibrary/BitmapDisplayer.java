package net.elneren.mylibrary;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Displays bitmap in {@link ImageView}.
 */
public interface BitmapDisplayer {

	/**
	 * Displays bitmap in the given {@link ImageView}.
	 *
	 * @param bitmap Bitmap to display
	 * @param imageView {@link ImageView} which should display image
	 * @return the displayed {@link Bitmap}
	 */
	Bitmap display(Bitmap bitmap, ImageView imageView);
}
