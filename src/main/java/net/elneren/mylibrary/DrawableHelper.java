/*
 * Scales a bitmap to exact pixel dimensions, ignoring aspect ratio and without filtering, then
 * wraps it in a drawable that uses the context's resources.
 */
package net.elneren.mylibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableHelper {

	public static Drawable resize(Context context, Bitmap image,
			int width, int heigth) {
		
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, width, heigth,
				false);

		return new BitmapDrawable(context.getResources(), scaledBitmap);

	}


}
