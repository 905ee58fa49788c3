/*
 * Static helpers for the profiling SDK: a running-service check, the Basic auth header for the
 * measurement server and the device's Android ID.
 */
package com.sdk.profiling.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

public class Util {
    /**
     * Milliseconds in a minute.
     */
    public static final int MIN_FACTOR = 60 * 1000;

    /**
     * The measurement server's account, from the system properties sdk.profiling.user and
     * sdk.profiling.password.
     */
    private static final String USER = System.getProperty("sdk.profiling.user", "sdk");
    private static final String PASSWORD = System.getProperty("sdk.profiling.password", "profiling");

    /**
     * True when a running service of this app has the class name serviceName, without its package.
     */
    public static boolean isServiceRunning(String serviceName, Context context) {
        // getRunningServices(Integer.MAX_VALUE) asks for every entry. On recent Android versions
        // the list holds only the caller's own services.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            ComponentName service = info.service;
            // Both the package and the class must match. The "." prefix means InitiateService
            // matches com.sdk.profiling.services.InitiateService but not a class named
            // XInitiateService.
            if (service.getPackageName().equals(context.getPackageName())
                    && service.getClassName().endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The Authorization header value for the measurement server.
     */
    public static String getB64Auth() {
        String credentials = USER + ":" + PASSWORD;
        // NO_WRAP keeps the Base64 text on one line, since a line break would end the header
        // value. getBytes uses the platform's default charset.
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }

    public static String getDeviceId(Context context) {
        // The token test expects the server to register exactly this value as device_id.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
