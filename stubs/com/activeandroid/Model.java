/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of the table its subclass's @Table names, one column for each @Column field, private ones
 * too. The table and any missing columns are made on first use, so two classes may share a table.
 */
public abstract class Model {
	private static final String ID = "Id";

	private Long mId;

	/** Inserts this model's row, or updates it when this object was saved or loaded before. */
	public final void save() {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		String table = createTable(getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(getClass())) {
				String name = field.getAnnotation(Column.class).name();
				Object value = field.get(this);
				// Any other type, such as an enum, is stored as its string and never read back by
				// loadFromCursor; ActiveAndroid maps such types through type serializers.
				if (value instanceof Integer)
					values.put(name, (Integer) value);
				else if (value instanceof Long)
					values.put(name, (Long) value);
				else if (value instanceof Double)
					values.put(name, (Double) value);
				else if (value instanceof Boolean)
					values.put(name, (Boolean) value);
				else
					values.put(name, value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		// ActiveAndroid's save returns the row's id as a Long; this one returns nothing.
		if (mId == null)
			mId = db.insert(table, null, values);
		else
			db.update(table, values, ID + " = ?", new String[] { String.valueOf(mId) });
	}

	/** Sets this model's id and @Column fields from the cursor's current row. */
	public final void loadFromCursor(Cursor cursor) {
		mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
		try {
			for (Field field : columns(getClass())) {
				int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
				if (cursor.isNull(index))
					continue;
				Class<?> type = field.getType();
				if (type == String.class)
					field.set(this, cursor.getString(index));
				else if (type == int.class || type == Integer.class)
					field.set(this, cursor.getInt(index));
				else if (type == long.class || type == Long.class)
					field.set(this, cursor.getLong(index));
				else if (type == double.class || type == Double.class)
					field.set(this, cursor.getDouble(index));
				else if (type == boolean.class || type == Boolean.class)
					field.set(this, cursor.getInt(index) != 0);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Makes the table of the model class and any column it lacks; returns the table's name. */
	public static String createTable(Class<? extends Model> type) {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		String table = type.getAnnotation(Table.class).name();
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
		Set<String> existing = new HashSet<String>();
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		try {
			while (cursor.moveToNext())
				existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		} finally {
			cursor.close();
		}
		for (Field field : columns(type)) {
			String name = field.getAnnotation(Column.class).name();
			// Adds a missing column on the spot, where ActiveAndroid needs a migration script and
			// a higher database version to change the schema.
			if (!existing.contains(name))
				db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + name + " " + sqlType(field.getType()));
		}
		return table;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class)
			return "TEXT";
		if (type == double.class || type == Double.class)
			return "REAL";
		return "INTEGER";
	}
}
