/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

/** The application class the manifest names: opens the database when the app starts. */
public class Application extends android.app.Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ActiveAndroid.initialize(this);
	}
}
