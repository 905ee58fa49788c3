/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the column a Model field is stored in. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	/**
	 * Only name; ActiveAndroid's Column also has notNull, unique and length.
	 */
	String name();
}
