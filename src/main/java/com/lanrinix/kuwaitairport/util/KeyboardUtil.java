/*
 * Hides or shows the soft keyboard for one EditText through the system InputMethodManager.
 */
package com.lanrinix.kuwaitairport.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

	public static void hideKeyboard(final Context ctx, final EditText editText) {
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); 
	}

	public static void showKeyboard(final Context ctx, final EditText editText) {
		editText.requestFocus();
		// The show request is posted 100 ms later on the view's message queue, so it runs after
		// focus has been requested above.
		editText.postDelayed(new Runnable() { 
			public void run() {
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
		}, 100);
	}

}
