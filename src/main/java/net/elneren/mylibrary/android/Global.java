/*
 * Holds two public string constants named as tags.
 */
package net.elneren.mylibrary.android;

/**
 * Constants values
 **/

public class Global {

	public static final String TAG ="TAG1";
	public static final String TAG3 = "TAG3";
	
}
