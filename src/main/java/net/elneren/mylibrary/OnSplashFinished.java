/*
 * Callback run once the splash delay has elapsed.
 */
package net.elneren.mylibrary;

public interface OnSplashFinished {

	void onSplashFinish();

}
