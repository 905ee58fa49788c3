/*
 * Stand-in for the ActiveAndroid ORM (no release of it is served by the registry): a small working
 * replacement, with only the members this project calls, on Android's own SQLite.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the table a Model subclass is stored in. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	String name();
}
