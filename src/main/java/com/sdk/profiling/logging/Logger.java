/*
 * Sends debug lines to Android's log under one tag, which tests use to read them back.
 */
package com.sdk.profiling.logging;

import android.util.Log;

/**
 * The SDK's log lines, all under one tag.
 */
public class Logger {
    public static final String TAG = "DeviceProfile";

    public static void debugLogs(String message) {
        Log.d(TAG, message);
    }
}
