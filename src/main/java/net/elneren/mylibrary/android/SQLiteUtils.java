/*
 * Locates an app database file and checks whether it exists by trying to open it read-only.
 */
package net.elneren.mylibrary.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/*
 * 
 * @existDatabase, @getDatabasePath
 */

public class SQLiteUtils {

	public static String getDatabasePath(Context con, String dbName) {

		// The app's own databases folder, e.g. /data/user/0/com.example/databases/app.db.
		return con.getDatabasePath(dbName).getPath();

	}

	/**
	 * checkDB stays null only when opening threw, so a missing or unreadable file gives false; the
	 * close in finally then fails on null and that error is swallowed.
	 */
	public static boolean existDatabase(Context con, String dbName) {

		SQLiteDatabase checkDB = null;

		String myPath = getDatabasePath(con, dbName);

		try {

			checkDB = SQLiteDatabase.openDatabase(myPath, null,

			SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
			e.getStackTrace();
		} finally {

			try {
				checkDB.close();
			} catch (Exception e) {
			}
		}

		return checkDB != null;

	}

}
