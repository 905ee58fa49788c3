/*
 * Keeps one shared helper that schedules a repeating alarm to start InitiateService and reads
 * cellular signal values from a phone state listener. The listener is created lazily by
 * attachListener, which startProfiling and each signal getter call first, so the getters never
 * read through a null listener. stopProfiling stops the service and cancels the alarm by
 * rebuilding an equal PendingIntent with request code 0. It then unregisters and clears the
 * listener.
 */
package com.sdk.profiling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.sdk.profiling.services.InitiateService;
import com.sdk.profiling.util.NetworkPhoneStateListener;
import com.sdk.profiling.util.Util;

import java.util.Calendar;

public class DeviceProfileHelper {
    /**
     * Lazily created single instance shared by every caller of getInstance.
     */
    private static DeviceProfileHelper deviceProfileHelper;
    Context context;
    NetworkPhoneStateListener networkPhoneStateListener;

    private DeviceProfileHelper(Context context) {
        this.context = context;
    }

    /**
     * This is a singleton class, use this method to get the instance of the class
     * @param context
     * @return DeviceProfileHelper
     */
    public static DeviceProfileHelper getInstance(Context context) {
        // Only the context given on the first call is stored; contexts passed on later calls are
        // ignored.
        if (deviceProfileHelper == null) {
            deviceProfileHelper = new DeviceProfileHelper(context);
            return deviceProfileHelper;
        } else return deviceProfileHelper;
    }

    /**
     * Schedules InitiateService to run every 15 minutes, unless it is already running.
     */
    public void startProfiling() {
        // The running check is by service name; when it reports running, neither the listener nor
        // the alarm is set up here.
        if(!Util.isServiceRunning("InitiateService",this.context)) {
            attachListener();
            Calendar calendar = Calendar.getInstance();
            Intent startServiceIntent = new Intent(context, InitiateService.class);
            // Request code 0 and an intent for the same service must match what stopProfiling
            // builds, or its cancel would not find this alarm.
            PendingIntent startServicePendingIntent = PendingIntent.getService(context, 0, startServiceIntent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first trigger is the current time, so the service starts at once, then repeats
            // every 15 times Util.MIN_FACTOR milliseconds.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    15L * Util.MIN_FACTOR, startServicePendingIntent);
        }
    }

    /**
     *
     * @return signalStrength
     */
    public int getSignalStrength() {
        attachListener();
        // Returns whatever the listener last recorded from a signal strength callback.
        return networkPhoneStateListener.getStrength();
    }

    /**
     *
     * @return signalSNR
     */
    public int getSignalSNR() {
        attachListener();
        return networkPhoneStateListener.getSnr();
    }

    public int getRssi() {
        attachListener();
        return networkPhoneStateListener.getRssi();
    }

    public void attachListener() {
        // The null check keeps a single listener registered with the telephony service.
        if (networkPhoneStateListener == null) {
            networkPhoneStateListener = new NetworkPhoneStateListener();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(networkPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * Method to stop profiling.
     */
    public void stopProfiling(){
        Intent serviceIntent=new Intent(context,InitiateService.class);
        context.stopService(serviceIntent);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, InitiateService.class);
        PendingIntent pendingUpdateIntent = PendingIntent.getService(context, 0, intent, 0);
        try {
            // Any exception from cancel is swallowed so the listener cleanup below still runs.
            alarmManager.cancel(pendingUpdateIntent);
        } catch (Exception e) {
        }
        // The listener is attached again by startProfiling or the next signal getter.
        if (networkPhoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE unregisters the listener; clearing the field lets attachListener
            // register a new one.
            telephonyManager.listen(networkPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            networkPhoneStateListener = null;
        }
    }


}
