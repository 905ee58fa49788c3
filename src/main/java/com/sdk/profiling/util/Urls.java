/*
 * Builds the measurement server's endpoint strings once, from one host and two ports.
 */
package com.sdk.profiling.util;

/**
 * Addresses of the measurement server. The host comes from the system property
 * sdk.profiling.host, this machine when it is not set.
 */
public class Urls {
    /**
     * Read once when the class loads, so setting the property afterwards changes none of the
     * addresses below.
     */
    public static final String IP_ADDRESS = System.getProperty("sdk.profiling.host", "localhost");

    public static final int HTTPS_PORT = 4443;
    public static final int HTTP_PORT = 4080;

    public static final String DOWNLOAD_FILE_GET = "https://" + IP_ADDRESS + ":" + HTTPS_PORT + "/download";
    public static final String UPLOAD_FILE_POST = "https://" + IP_ADDRESS + ":" + HTTPS_PORT + "/upload";
    public static final String REG_TOKEN = "http://" + IP_ADDRESS + ":" + HTTP_PORT + "/reg_token";
}
