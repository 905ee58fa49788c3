package net.elneren.mylibrary;

import android.os.Handler;

public class SplashScreen {

	/**
	 * Delay in milliseconds, shared by every later splash() call.
	 */
	private static int time = 2000;

	/*
	 * Calls onSplashFinish() after the splash time has passed. The time is
	 * 2000 milliseconds by default and can be changed with setTime().
	 */

	public static void splash(final OnSplashFinished onSplashFinished) {

		// Binds to the calling thread's Looper, so the callback also runs on that thread.
		Handler handler = new Handler();
		
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				onSplashFinished.onSplashFinish();
			}
		};

		handler.postDelayed(runnable, time);

	}
/* Set time of splash */
	public static void setTime(int time) {
		SplashScreen.time = time;
	}

	
	
}
