/*
 * Sends debug messages to the Android log; the one-argument form uses a fixed tag, and the flag
 * fixed at true gates both.
 */
package com.lanrinix.kuwaitairport.util;

import android.util.Log;

public class LogUtil {
	private static final boolean isDebuggable = true;
    public static void Debug(String msg) {
    	if(isDebuggable)
    	Debug("jdoe", msg);
    }
    
    public static void Debug(String tag, String msg) {
    	if(isDebuggable)
    	Log.d(tag, msg);
    }
}
