/*
 * Runs network measurements and reports the device's connection state. Each instance test method
 * (HTTPS download and upload, a reachability ping, and raw TCP ping, upload and download) starts
 * its own thread and returns at once. Each thread posts a Message whose Bundle holds a "result"
 * and a "type", and the Handler passes both to the NetworkTestCallback as strings; failures post
 * "-1". The HTTPS download writes OneMb.txt under sdkDir on external storage, and both uploads
 * send that file only after joining the download thread held in a static field shared by all
 * instances. Static helpers read the telephony network type, connectivity, cell signal strength
 * and a dBm quality band, and post a token synchronously.
 */
package com.sdk.profiling.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import com.sdk.profiling.AdditionalKeyStoresSSLSocketFactory;
import com.sdk.profiling.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance holds one callback and one Handler, so every test started from it reports to the
 * same callback. Apart from the shared download thread, the threads it starts are not kept, and
 * several tests may run at once.
 */
public class NetworkTestUtil {

    /**
     * Used by uploadTest and tcpUpload to read the certificate asset and to start a download when
     * none has been made.
     */
    private Context mContext;
    /**
     * Receives every result. It is called only from handleMessage, so it runs on the Handler's
     * thread, never on the worker threads.
     */
    NetworkTestCallback networkTestCallback;
    String response;
    protected int i = 0;
    /** The latest download, which writes OneMb.txt; the uploads wait for it before they read the file. */
    private static volatile Thread downloadThread;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance. Worker
     * threads therefore hand results back to that thread rather than calling the callback
     * themselves.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Concatenating with "" turns each stored value into text. A failure string stays
            // "-1", a float rate of 0.0004f becomes "4.0E-4", and a double ping time of 0.35
            // becomes "0.35".
            networkTestCallback.onResult(msg.getData().get("result") + "", msg.getData().get("type") + "");
        }
    };

    /**
     * Must run on a thread that has a Looper, such as the main thread, because the Handler field
     * is built during construction.
     */
    public NetworkTestUtil(NetworkTestCallback networkTestCallback, Context mContext) {
        this.networkTestCallback = networkTestCallback;
        this.mContext = mContext;
    }


    public interface NetworkTestCallback {
        void onResult(String response, String type);
    }

    /**
     * Uses the mContext parameter, which shadows the field, to load the CA certificate from
     * assets. It then streams the HTTPS body into OneMb.txt and posts 0.001 divided by the elapsed
     * seconds, tagged "download".
     */
    public String downloadTest(final Context mContext) {

        final Thread t = new Thread(new Runnable() {
            public void run() {
                InputStream input = null;
                OutputStream output = null;
                HttpsURLConnection connection = null;
                long startTime, endTime;



                // If any step of the certificate setup throws, context stays null. The
                // getSocketFactory call in the next try block then throws, and its catch-all posts
                // -1.
                SSLContext context = null;
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    InputStream caInput = new BufferedInputStream(mContext.getAssets().open("masiyanet.crt"));
                    Certificate ca;
                    try {
                        ca = cf.generateCertificate(caInput);
                        System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
                    } finally {
                        caInput.close();
                    }

                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    // A KeyStore must be loaded before entries can be added. Loading with null
                    // creates an empty store that holds only the bundled CA.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", ca);

                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    // The trust managers built here accept only server chains that lead to that
                    // single CA, and only for this connection's socket factory.
                    tmf.init(keyStore);

                    context = SSLContext.getInstance("TLS");
                    context.init(null, tmf.getTrustManagers(), null);
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }


                // The clock starts before the directory check, file creation and connection, so
                // the measured time covers setup and handshake as well as the transfer.
                startTime = System.currentTimeMillis();
                try {
                    File sdkDir = new File(Environment.getExternalStorageDirectory() + "/sdkDir/");

                    if (!sdkDir.exists()) {
                        sdkDir.mkdir();

                    }
                    // FileOutputStream opened below truncates this file, so each download replaces
                    // the previous contents rather than appending.
                    File file = new File(sdkDir.getAbsoluteFile() + "/" + "OneMb.txt");


                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    URL url = new URL(Urls.DOWNLOAD_FILE_GET);
                    connection = (HttpsURLConnection) url.openConnection();
                    // The same Authorization value from Util.getB64Auth is sent by the HTTPS
                    // upload and by makePostRequest.
                    connection.setRequestProperty("Authorization", Util.getB64Auth());
                    connection.setSSLSocketFactory(context.getSocketFactory());
                    connection.getInputStream();
                    connection.connect();

                    // On a non-200 status, -1 is posted and run returns. The finally block still
                    // runs and disconnects.
                    if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        Message message = Message.obtain();
                        Bundle bun = new Bundle();
                        bun.putString("result", "-1");
                        bun.putString("type", "download");

                        message.setData(bun);
                        handler.sendMessage(message);
                        return;
                    }

                    // download the file
                    input = connection.getInputStream();
                    output = new FileOutputStream(file);

                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    // The loop copies up to 4096 bytes per read until read returns -1 at the end
                    // of the body.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                    }
                    endTime = System.currentTimeMillis();


                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    // The milliseconds are scaled to seconds. For example, 2500 ms gives 2.5 s and
                    // a posted result of 0.001 / 2.5 = 0.0004.
                    double timeTakenSeconds = (endTime - startTime) * Math.pow(10, -3);
                    bun.putFloat("result", (float) (0.001 / timeTakenSeconds));
                    bun.putString("type", "download");
                    message.setData(bun);

                    handler.sendMessage(message);


                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "download");

                    message.setData(bun);
                    handler.sendMessage(message);

                } finally {
                    // Output is closed before input. If either close throws, another -1 "download"
                    // result is posted, even when a success was already posted.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ignored) {
                        Message message = Message.obtain();
                        Bundle bun = new Bundle();
                        bun.putString("result", "-1");
                        bun.putString("type", "download");

                        message.setData(bun);
                        handler.sendMessage(message);
                    }

                    if (connection != null)
                        connection.disconnect();
                }

            }
        });
        // The thread is started before it is stored. An awaitDownload call made between these two
        // lines sees the previous download thread, or none.
        t.start();
        downloadThread = t;


        // Returns the response field straight away, before the thread finishes; the measurement
        // arrives only through the callback.
        return response;
    }

    /** Waits until the latest download has finished writing OneMb.txt. */
    private static void awaitDownload() {
        // Reading the volatile field once into a local keeps the null check and the join on the
        // same thread object, even if another download replaces the field meanwhile.
        Thread download = downloadThread;
        if (download != null) {
            try {
                download.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Resolves the address in Urls.IP_ADDRESS and checks reachability on a worker thread. It posts
     * the elapsed seconds tagged "ping", or -1 if the host is unreachable, unknown, or an I/O
     * error occurs.
     */
    public String pingTest() {

        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    long startTime, endTime;
                    startTime = System.currentTimeMillis();
                    String ipAddress = Urls.IP_ADDRESS;
                    InetAddress inet = InetAddress.getByName(ipAddress);
                    // isReachable waits up to 2000 ms and returns false on timeout, which takes
                    // the -1 branch below rather than the SocketTimeoutException catch.
                    boolean status = inet.isReachable(2000);
                    endTime = System.currentTimeMillis();
                    if (status) {
                        Message message = Message.obtain();
                        Bundle bun = new Bundle();
                        // Unlike the other tests, this posts a time, not a rate. For example, 350
                        // ms elapsed gives 0.35, stored as a double.
                        double timeTaken = (endTime - startTime) * Math.pow(10, -3);
                        bun.putDouble("result", timeTaken);
                        bun.putString("type", "ping");
                        message.setData(bun);
                        handler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        Bundle bun = new Bundle();
                        bun.putString("result", "-1");
                        bun.putString("type", "ping");
                        message.setData(bun);
                        handler.sendMessage(message);
                    }
                } catch (SocketTimeoutException e) {
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "ping");
                    message.setData(bun);
                    handler.sendMessage(message);
                    e.printStackTrace();
                } catch (UnknownHostException e) {
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "ping");
                    message.setData(bun);
                    handler.sendMessage(message);
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "ping");
                    message.setData(bun);
                    handler.sendMessage(message);
                }
            }
        });

        t.start();

        return response;
    }

    /**
     * Sends OneMb.txt as a multipart POST over HTTPS, trusting the bundled CA. It posts 0.001
     * divided by the seconds from the start of the request to the end of reading the reply, tagged
     * "upload".
     */
    public String uploadTest() {


        Thread t = new Thread(new Runnable() {

            public void run() {


                // Both stay null if the certificate setup below throws, and are then passed as
                // they are to the DefaultHttpClient constructor.
                ThreadSafeClientConnManager cm = null;
                HttpParams params = null;
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    InputStream caInput = new BufferedInputStream(mContext.getAssets().open("masiyanet.crt"));
                    Certificate ca;
                    try {
                        ca = cf.generateCertificate(caInput);
                        System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
                    } finally {
                        caInput.close();
                    }


                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", ca);

                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    tmf.init(keyStore);

                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, tmf.getTrustManagers(), null);


                    // Plain http on port 80 uses the default socket factory. Only the https scheme
                    // on port 443 uses the factory built around the CA key store.
                    SchemeRegistry schemeRegistry = new SchemeRegistry();
                    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                    // The helper wraps any construction failure in a RuntimeException. That
                    // exception is not among the types caught here, so it leaves run and ends this
                    // thread.
                    schemeRegistry.register(new Scheme("https", createAdditionalCertsSSLSocketFactory(keyStore), 443));

                    params = new BasicHttpParams();

                    cm = new ThreadSafeClientConnManager(params, schemeRegistry);

                } catch (CertificateException e1) {
                    e1.printStackTrace();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                File sdkDir = new File(Environment.getExternalStorageDirectory() + "/sdkDir/");
                // A download still writing OneMb.txt is waited for. With no file yet, a download is
                // started and waited for, so the whole file is sent. Timing starts after that wait.
                awaitDownload();
                // The check looks at the sdkDir directory, not at OneMb.txt itself, so an existing
                // directory starts no download, even without the file.
                if (!sdkDir.exists()) {
                    // The download started here posts its own "download" result, so the callback
                    // also receives that result before the upload result.
                    downloadTest(mContext);
                    awaitDownload();
                }
                // Timing starts only after any wait for the download, so the download's time is
                // not counted in the upload rate.
                long startTime = System.currentTimeMillis();
                File file = new File(sdkDir.getAbsoluteFile() + "/" + "OneMb.txt");

                final HttpClient httpClient = new DefaultHttpClient(cm, params);
                HttpPost httpPost = new HttpPost(Urls.UPLOAD_FILE_POST);
                httpPost.setHeader("Authorization", Util.getB64Auth());
                // The file is sent as the multipart part named "data".
                MultipartEntity entity = new MultipartEntity();
                FileBody fileBody = new FileBody(file);
                entity.addPart("data", fileBody);
                httpPost.setEntity(entity);

                HttpResponse response = null;
                try {
                    // The whole reply body is read line by line before the end time is taken, so
                    // the server's response time is part of the measured upload time.
                    response = httpClient.execute(httpPost);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    InputStreamReader is = new InputStreamReader(
                            response.getEntity().getContent());
                    BufferedReader br = new BufferedReader(is);
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    long endTime = System.currentTimeMillis();


                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    // Same formula as the download: for example, 4000 ms gives 4 s and a result of
                    // 0.001 / 4 = 0.00025.
                    double timeTakenSeconds = (endTime - startTime) * Math.pow(10, -3);
                    bun.putFloat("result", (float) (0.001 / timeTakenSeconds));
                    bun.putString("type", "upload");
                    message.setData(bun);

                    handler.sendMessage(message);


                } catch (ClientProtocolException e1) {
                    e1.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "upload");

                    message.setData(bun);
                    handler.sendMessage(message);

                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "upload");

                    message.setData(bun);
                    handler.sendMessage(message);

                }
                // Releases the connection manager's pooled connections. It runs after success and
                // after either caught failure, since both catch blocks fall through to this line.
                httpClient.getConnectionManager().shutdown();

            }
        });

        t.start();

        // Like the other tests, returns without waiting; the upload result arrives through the
        // callback.
        return response;
    }

    /**
     * Builds the https socket factory from the one-CA key store. Any checked exception during
     * construction is printed and rethrown as an unchecked RuntimeException with no message.
     */
    private SSLSocketFactory createAdditionalCertsSSLSocketFactory(KeyStore keyStore) {
        try {
            return new AdditionalKeyStoresSSLSocketFactory(keyStore);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Maps TelephonyManager network-type constants to display names. Any constant not listed, such
     * as a newer type, is named "Unknown".
     */
    public static String networkType(Context mContext) {

        TelephonyManager teleMan = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The int constant read here selects a case below. A constant not listed, including
        // NETWORK_TYPE_UNKNOWN itself, yields "Unknown".
        int networktype = teleMan.getNetworkType();
        String str_networktype;
        switch (networktype) {

            case TelephonyManager.NETWORK_TYPE_GPRS:
                str_networktype = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                str_networktype = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                str_networktype = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                str_networktype = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                str_networktype = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                str_networktype = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                str_networktype = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                str_networktype = "EVDO rev. 0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                str_networktype = "EVDO rev. A";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                str_networktype = "EVDO rev. B";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                str_networktype = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                str_networktype = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                str_networktype = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                str_networktype = "eHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                str_networktype = "HSPA+";
                break;

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                str_networktype = "Unknown";
                break;
            default:
                str_networktype = "Unknown";
                break;
        }
        return str_networktype;
    }

    /**
     * True only when there is an active network and it is connected. With no active network,
     * getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Classifies the connection by whether the mobile or the Wi-Fi network is connected or
     * connecting; a network still connecting counts as present.
     */
    public static String isWifiOrMobileNetwork(Context mContext) {

        ConnectivityManager conMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        String connectionType;
        boolean mobile = false;
        boolean wifi = false;
        // getNetworkInfo returns null when the device has no network of that type, such as a
        // Wi-Fi-only tablet, so each flag is only read after this check.
        if (conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        if (conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {

            wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        }

        if (!mobile && !wifi) {
            connectionType = "No connection";
        } else if (mobile) {
            connectionType = "Mobile";
        } else if (wifi) {
            connectionType = "Wifi";
        } else {
            connectionType = "Unknown";
        }

        return connectionType;

    }


    /**
     * Returns the dBm reported by the first cell in getAllCellInfo for GSM, CDMA or LTE cells, and
     * 0 in every other case.
     */
    public static int getStrength(Context mContext) {
        int signalStrength = 0;

        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            // getAllCellInfo can return null. The for-each loop then throws a
            // NullPointerException, which the empty catch swallows, leaving the result at 0. A
            // SecurityException from missing permissions ends the same way.
            List<CellInfo> cellInfos = tm.getAllCellInfo();

            // only the first reported cell is examined
            for (CellInfo info : cellInfos) {
                if (info instanceof CellInfoGsm) {
                    CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                    signalStrength = gsm.getDbm();
                    break;
                } else if (info instanceof CellInfoCdma) {
                    CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                    signalStrength = cdma.getDbm();
                    break;
                } else if (info instanceof CellInfoLte) {
                    CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                    signalStrength = lte.getDbm();
                    break;
                } else {
                    // Any other CellInfo subclass as the first entry ends the loop too, so the
                    // result stays 0 even if a later cell is GSM, CDMA or LTE.
                    break;
                }
            }
        } catch (Exception e) {
        }

        // The value is 0 whenever no reading was taken. networkQuality treats that 0 as a strong
        // signal.
        return signalStrength;
    }

    /**
     * Maps a dBm reading to a band. For example, -95 gives "Bad", -85 gives "OK", -70 gives
     * "Good", -50 gives "Excellent" and -106 gives "No coverage". The & operator evaluates both
     * sides, which gives the same result as && for these plain comparisons.
     */
    public static String networkQuality(int signal) {
        String quality = "No coverage";


        // Every range includes both its bounds, so each whole dBm from -105 up has a band; anything
        // lower stays "No coverage". The 0 that getStrength returns on failure is above -65 and
        // maps to "Excellent".
        if ((signal <= -100) & (signal >= -105)){
            quality = "Bad";
        }
        else if ((signal <= -90) & (signal >= -99)){
            quality = "Bad";
        }
        else if ((signal <= -80) & (signal >= -89)){
            quality = "OK";
        }
        else if ((signal <= -65) & (signal >= -79)){
            quality = "Good";
        }
        else if (signal > -65){
            quality = "Excellent";
        }

        return quality;
    }

    /**
     * Opens a TCP socket to Urls.IP_ADDRESS on port 4021, sends one greeting line and waits for
     * one reply line. It posts 0.001 divided by the elapsed seconds, tagged "tcp_ping".
     */
    public String tcpPing() {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    // The clock starts before the name lookup and the connect, so both are part of
                    // the measured time.
                    long startTime = System.currentTimeMillis();
                    int serverPort = 4021;
                    InetAddress host = InetAddress.getByName(Urls.IP_ADDRESS);
                    Socket socket = new Socket(host, serverPort);
                    PrintWriter toServer = new PrintWriter(socket.getOutputStream(), true);
                    BufferedReader fromServer = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                    String message = "Hello from " + socket.getLocalSocketAddress();
                    toServer.println(message);
                    // readLine blocks until the server sends a line ending or closes the stream. A
                    // close without a line gives null, which is only logged.
                    message = fromServer.readLine();
                    Logger.debugLogs(" Client received: " + message + " from Server");
                    toServer.close();
                    fromServer.close();
                    socket.close();

                    long endTime = System.currentTimeMillis();
                    Message newmessage = Message.obtain();
                    Bundle bun = new Bundle();
                    double timeTakenSeconds = (endTime - startTime) * Math.pow(10, -3);
                    // For example, a round trip of 200 ms gives 0.2 s and a posted result of 0.001
                    // / 0.2 = 0.005.
                    bun.putFloat("result", (float) (0.001 / timeTakenSeconds));
                    bun.putString("type", "tcp_ping");
                    newmessage.setData(bun);
                    handler.sendMessage(newmessage);


                } catch (UnknownHostException ex) {
                    ex.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_ping");

                    message.setData(bun);
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_ping");

                    message.setData(bun);
                    handler.sendMessage(message);
                }
            }
        });

        t.start();

        return response;
    }

    /**
     * Sends the contents of OneMb.txt as one text line over TCP to port 4020 and reads one reply
     * line as JSON. Only a reply whose "status" is "success" posts a rate tagged "tcp_upload";
     * every other case posts -1.
     */
    public String tcpUpload() {

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    File sdkDir = new File(Environment.getExternalStorageDirectory() + "/sdkDir/");
                    // As in uploadTest, the whole OneMb.txt is waited for, and downloaded first when
                    // there is none yet.
                    awaitDownload();
                    if (!sdkDir.exists()) {
                        downloadTest(mContext);
                        awaitDownload();
                    }
                    File file = new File(sdkDir.getAbsoluteFile() + "/" + "OneMb.txt");


                    // The clock starts before the lookup, the connect and the file read, so all
                    // three are part of the measured time.
                    long startTime = System.currentTimeMillis();

                    int serverPort = 4020;
                    InetAddress host = InetAddress.getByName(Urls.IP_ADDRESS);

                    Socket socket = new Socket(host, serverPort);

                    FileReader fileReader = new FileReader(file);

                    BufferedReader fromFile = new BufferedReader(fileReader);

                    String message = "";
                    String string = "";

                    Logger.debugLogs("tcpUpload fromFile " + fromFile);

                    // readLine strips line endings, so the lines are joined without separators.
                    // For example, a file with lines "ab" and "cd" sends "abcd".
                    while ((string = fromFile.readLine()) != null) {
                        message = message + string;
                    }
                    fromFile.close();

                    // autoFlush is true, so println writes the line to the socket at once.
                    PrintWriter toServer = new PrintWriter(socket.getOutputStream(), true);
                    BufferedReader fromServer = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                    toServer.println(message);

                    // String.valueOf turns a null reply, from a server that closes without sending
                    // a line, into the text "null". new JSONObject then fails on it, and that
                    // failure is reported as -1.
                    message = String.valueOf(fromServer.readLine());
                    Logger.debugLogs("tcpUpload Client received: " + message + " from Server");

                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(message);


                        // A missing "status" key, or a status other than "success"
                        // (case-insensitive), throws JSONException and is reported as -1.
                        if (jsonObject.get("status").toString().equalsIgnoreCase("success")) {

                            long endTime = System.currentTimeMillis();
                            Message newmessage = Message.obtain();
                            Bundle bun = new Bundle();
                            double timeTakenSeconds = (endTime - startTime) * Math.pow(10, -3);
                            bun.putFloat("result", (float) (0.001 / timeTakenSeconds));
                            bun.putString("type", "tcp_upload");
                            newmessage.setData(bun);
                            handler.sendMessage(newmessage);

                        } else {
                            throw new JSONException("Upload status: " + jsonObject.get("status"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message message1 = Message.obtain();
                        Bundle bun = new Bundle();
                        bun.putString("result", "-1");
                        bun.putString("type", "tcp_upload");

                        message1.setData(bun);
                        handler.sendMessage(message1);
                    }


                    // These closes run after either JSON outcome, because the JSONException is
                    // caught inside this outer try block. They are skipped only when an
                    // IOException was thrown earlier.
                    toServer.close();
                    fromServer.close();
                    socket.close();

                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_upload");
                    message.setData(bun);
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_upload");

                    message.setData(bun);

                    handler.sendMessage(message);
                }
            }
        });
        t.start();
        return response;
    }

    /**
     * Connects to port 4021, sends a request line and reads lines until the server closes the
     * stream. It posts 1 divided by the elapsed seconds, tagged "tcp_download".
     */
    public String tcpDownload() {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    int serverPort = 4021;
                    InetAddress host = InetAddress.getByName(Urls.IP_ADDRESS);

                    Logger.debugLogs("Connecting to server on port " + serverPort);
                    String message = "";
                    String line;

                    Socket socket = new Socket(host, serverPort);

                    // Timing starts after the socket has connected, so the lookup and the connect
                    // are not counted here, unlike in tcpPing.
                    long startTime = System.currentTimeMillis();
                    PrintWriter toServer = new PrintWriter(socket.getOutputStream(), true);

                    // The request line asks the server for its test file.
                    toServer.println("download");

                    BufferedReader fromServer = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                    // The loop ends only when the server closes its side. A server that keeps the
                    // connection open keeps this thread blocked here.
                    while ((line = fromServer.readLine()) != null) {
                        if (line != null) {
                            Logger.debugLogs("Client received: " + line);
                            message += line;
                        }
                    }

                    toServer.close();
                    fromServer.close();

                    long endTime = System.currentTimeMillis();
                    Message newmessage = Message.obtain();
                    Bundle bun = new Bundle();
                    double timeTakenSeconds = (endTime - startTime) * Math.pow(10, -3);
                    // This holds the same number of seconds as timeTakenSeconds, computed by
                    // dividing by 1000 instead of multiplying by 10^-3.
                    double timeTakenSeconds1 = (endTime - startTime) / ((double) 1000);
                    // The rate is only printed, not posted. For example, 1,048,576 bytes over 2 s
                    // gives 0.5. The byte count comes from the joined text, with line endings
                    // removed and re-encoded in the platform default charset.
                    double data_rate_MBps = message.getBytes().length / 1024.0 / 1024.0 / timeTakenSeconds1;
                    System.out.println(" data_rate_MBps " + data_rate_MBps + " :: " + timeTakenSeconds1);
                    System.out.println("MBPS speed=" + data_rate_MBps);

                    // The posted value uses a numerator of 1, not 0.001 as in the other rate
                    // tests. For example, 4000 ms gives 1 / 4 = 0.25.
                    bun.putFloat("result", (float) (1 / timeTakenSeconds));
                    System.out.println(" data_rate_MBps apna " + (float) (1 / timeTakenSeconds) + " :: " + timeTakenSeconds1);

                    bun.putString("type", "tcp_download");
                    newmessage.setData(bun);
                    handler.sendMessage(newmessage);

                    socket.close();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_download");

                    message.setData(bun);
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    Bundle bun = new Bundle();
                    bun.putString("result", "-1");
                    bun.putString("type", "tcp_download");

                    message.setData(bun);
                    handler.sendMessage(message);
                }

            }
        });
        t.start();
        return response;
    }

    /**
     * Posts the token, a timestamp from JSONHelper.getCurrentDateKey and the device id as form
     * fields to Urls.REG_TOKEN. It runs on the calling thread and blocks until the whole reply has
     * been read.
     */
    public static String makePostRequest(String token, Context mContext) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Urls.REG_TOKEN);
        httppost.setHeader("Authorization", Util.getB64Auth());
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
        nameValuePairs.add(new BasicNameValuePair("token", token));
        nameValuePairs.add(new BasicNameValuePair("timestamp", JSONHelper.getCurrentDateKey()));
        nameValuePairs.add(new BasicNameValuePair("device_id", Util.getDeviceId(mContext)));
        try {
            // If building the entity fails, the exception is only printed and the POST is sent
            // without a body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            HttpResponse response = httpclient.execute(httppost);
            StringBuilder sb = new StringBuilder();
            String line = null;
            InputStreamReader is = new InputStreamReader(
                    response.getEntity().getContent());
            BufferedReader br = new BufferedReader(is);
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            // The reply lines are joined without line breaks, so a multi-line body comes back as a
            // single line.
            return sb.toString();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a ClientProtocolException or IOException; the caller then gets null
        // instead of a reply body.
        return null;

    }

}
