/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Opens the one database that every Model is stored in. */
public final class ActiveAndroid {
	/**
	 * Fixed here; ActiveAndroid reads it from the manifest's AA_DB_NAME.
	 */
	private static final String DATABASE_NAME = "Application.db";
	private static SQLiteDatabase database;

	private ActiveAndroid() {
	}

	public static void initialize(Context context) {
		database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}
}
