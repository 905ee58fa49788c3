/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

/** A query of one model's table, its where clause's values bound as parameters. */
public final class From {
	private final Class<? extends Model> type;
	private String where;
	private String[] arguments;

	From(Class<? extends Model> type) {
		this.type = type;
	}

	public From where(String clause, Object... args) {
		where = clause;
		arguments = new String[args.length];
		for (int i = 0; i < args.length; i++)
			arguments[i] = String.valueOf(args[i]);
		return this;
	}

	/** The first matching row as a model of the queried class, or null when none matches. */
	@SuppressWarnings("unchecked")
	public <T extends Model> T executeSingle() {
		// Makes the table if it is missing, which ActiveAndroid's query does not; it builds its
		// tables at initialize.
		String table = Model.createTable(type);
		String sql = "SELECT * FROM " + table + (where == null ? "" : " WHERE " + where) + " LIMIT 1";
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, arguments);
		try {
			if (!cursor.moveToFirst())
				return null;
			T model = (T) type.getDeclaredConstructor().newInstance();
			model.loadFromCursor(cursor);
			return model;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
	}
}
