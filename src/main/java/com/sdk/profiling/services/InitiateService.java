/*
 * Each start command makes a new NetworkTestUtil and fires its six measurements one after another.
 * Results come back later through onResult, tagged download, upload, ping, tcp_ping, tcp_upload or
 * tcp_download, and each is logged.
 */
package com.sdk.profiling.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sdk.profiling.logging.Logger;
import com.sdk.profiling.util.NetworkTestUtil;

/**
 * Started by the alarm that DeviceProfileHelper.startProfiling sets: each start runs the network
 * measurements and logs each result. It stays running until stopProfiling stops it.
 */
public class InitiateService extends Service implements NetworkTestUtil.NetworkTestCallback {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is passed twice: first as the result callback, then as the Context.
        NetworkTestUtil networkTestUtil = new NetworkTestUtil(this, this);
        networkTestUtil.downloadTest(this);
        networkTestUtil.uploadTest();
        networkTestUtil.pingTest();
        networkTestUtil.tcpPing();
        networkTestUtil.tcpUpload();
        networkTestUtil.tcpDownload();
        // START_STICKY makes the system recreate the service after it is killed; the command may
        // then arrive with a null intent.
        return START_STICKY;
    }

    @Override
    public void onResult(String response, String type) {
        Logger.debugLogs(type + " result: " + response);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
