/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/** Starts a query: new Select().from(Type.class).where(clause, args).executeSingle(). */
public final class Select {
	public From from(Class<? extends Model> table) {
		return new From(table);
	}
}
