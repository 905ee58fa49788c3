/*
 * Stand-in for the profiling SDK's measurement server, which cannot be had here: a small working
 * replacement that serves on this machine what NetworkTestUtil asks, each answer made from what it
 * received. Start it with main (see README), or with start() and stop() in tests.
 */
package measurement;

import com.sdk.profiling.util.Urls;
import com.sdk.profiling.util.Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MeasurementServer {
    /** tcpUpload's port; tcpPing and tcpDownload share TCP_PORT. */
    public static final int TCP_UPLOAD_PORT = 4020;
    public static final int TCP_PORT = 4021;
    /** The size of the test file that a download gets. */
    public static final int TEST_FILE_SIZE = 1024 * 1024;

    private static final byte[] TEST_FILE = testFile();
    private static final char[] KEY_STORE_PASSWORD = "measurement".toCharArray();

    private ExecutorService executor;
    private HttpsServer https;
    private HttpServer http;
    private ServerSocket tcpUpload;
    private ServerSocket tcp;
    /** The size of the part "data" that the last https upload carried. */
    public volatile int lastUploadBytes;

    public static void main(String[] args) throws Exception {
        new MeasurementServer().start();
        System.out.println("Measurement server stand-in: https " + Urls.HTTPS_PORT + ", http " + Urls.HTTP_PORT
                + ", tcp " + TCP_UPLOAD_PORT + " and " + TCP_PORT);
    }

    public void start() throws IOException, GeneralSecurityException {
        executor = Executors.newCachedThreadPool();
        https = HttpsServer.create(new InetSocketAddress(Urls.HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/download", this::download);
        https.createContext("/upload", this::upload);
        https.setExecutor(executor);
        https.start();
        http = HttpServer.create(new InetSocketAddress(Urls.HTTP_PORT), 0);
        http.createContext("/reg_token", this::registerToken);
        http.setExecutor(executor);
        http.start();
        tcpUpload = listen(TCP_UPLOAD_PORT, this::tcpUpload);
        tcp = listen(TCP_PORT, this::tcpPingOrDownload);
    }

    /** Returns once the TCP listeners have left accept, so that no connection is taken after it. */
    public void stop() throws IOException, InterruptedException {
        https.stop(0);
        http.stop(0);
        tcpUpload.close();
        tcp.close();
        executor.shutdownNow();
        executor.awaitTermination(10, TimeUnit.SECONDS);
    }

    /** The test file: lines of letters, TEST_FILE_SIZE bytes in all. */
    private static byte[] testFile() {
        byte[] data = new byte[TEST_FILE_SIZE];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (i % 1024 == 1023 ? '\n' : 'a' + i % 26);
        return data;
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = MeasurementServer.class.getResourceAsStream("masiyanet.p12")) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static boolean authorized(HttpExchange exchange) throws IOException {
        if (Util.getB64Auth().equals(exchange.getRequestHeaders().getFirst("Authorization")))
            return true;
        reply(exchange, 401, "Authorization required");
        return false;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        reply(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        if (authorized(exchange))
            reply(exchange, 200, TEST_FILE);
    }

    /** Reads the multipart part "data" and answers with its size. */
    private void upload(HttpExchange exchange) throws IOException {
        if (!authorized(exchange))
            return;
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"data\"")) {
                // The part's content ends with the CRLF before the next boundary.
                int size = part.length() - headersEnd - 4 - 2;
                lastUploadBytes = size;
                reply(exchange, 200, "{\"received\":\"data\",\"bytes\":" + size + "}");
                return;
            }
        }
        reply(exchange, 400, "No part named data");
    }

    /** Reads the form fields token, timestamp and device_id and answers with what it registered. */
    private void registerToken(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject registered = new JSONObject();
        try {
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                String name = URLDecoder.decode(field[0], "UTF-8");
                if (field.length == 2 && (name.equals("token") || name.equals("timestamp") || name.equals("device_id")))
                    registered.put(name, URLDecoder.decode(field[1], "UTF-8"));
            }
            if (!registered.has("token")) {
                reply(exchange, 400, "No token");
                return;
            }
            reply(exchange, 200, new JSONObject().put("registered", registered).toString());
        } catch (JSONException e) {
            reply(exchange, 500, e.toString());
        }
    }

    /** tcpUpload sends the file as one line; a line that came is answered with status success. */
    private void tcpUpload(Socket socket) throws IOException {
        String line = reader(socket).readLine();
        int size = line == null ? 0 : line.length();
        String status = size > 0 ? "success" : "empty";
        new PrintWriter(socket.getOutputStream(), true)
                .println("{\"status\":\"" + status + "\",\"bytes\":" + size + "}");
    }

    /**
     * tcpPing's greeting gets one line back and tcpDownload's request "download" the test file; any
     * other line gets nothing.
     */
    private void tcpPingOrDownload(Socket socket) throws IOException {
        String line = reader(socket).readLine();
        if (line != null && line.startsWith("Hello"))
            new PrintWriter(socket.getOutputStream(), true).println("Hello back: " + line);
        else if ("download".equals(line))
            socket.getOutputStream().write(TEST_FILE);
    }

    private static BufferedReader reader(Socket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
    }

    private interface Connection {
        void handle(Socket socket) throws IOException;
    }

    /** Answers the port's connections one at a time, each closed after its answer. */
    private ServerSocket listen(int port, final Connection connection) throws IOException {
        final ServerSocket server = new ServerSocket(port);
        executor.execute(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    connection.handle(socket);
                } catch (IOException e) {
                    // The server was closed, or the client went away: the loop checks which.
                }
            }
        });
        return server;
    }
}
