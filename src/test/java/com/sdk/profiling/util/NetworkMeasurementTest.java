/*
 * Robolectric tests of NetworkTestUtil against a MeasurementServer started before each test and
 * stopped after it. Results arrive asynchronously through the callback into a map, and awaitResult
 * polls the map while running the main looper. The tests cover each measurement's figure, an
 * upload on a fresh install, failures once the server is stopped, and token registration.
 */
package com.sdk.profiling.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.sdk.profiling.logging.Logger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import measurement.MeasurementServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkMeasurementTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, String> results = new HashMap<String, String>();
	/**
	 * Stores each result by type, replacing any earlier one of that type.
	 */
	private final NetworkTestUtil util = new NetworkTestUtil(new NetworkTestUtil.NetworkTestCallback() {
		@Override
		public void onResult(String response, String type) {
			results.put(type, response);
		}
	}, app);
	private MeasurementServer server;

	@Before
	public void startServer() throws Exception {
		server = new MeasurementServer();
		server.start();
	}

	@After
	public void stopServer() throws Exception {
		if (server != null)
			server.stop();
	}

	/**
	 * Waits up to 20 s for the type, then removes it, so a later run of the same measurement can
	 * be awaited again.
	 */
	private String awaitResult(String type) throws InterruptedException {
		for (int i = 0; i < 400 && !results.containsKey(type); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no " + type + " result", results.get(type));
		return results.remove(type);
	}

	private static void assertFigure(String result) {
		// Any positive number passes; the failure message shows the text received.
		assertTrue(result, Float.parseFloat(result) > 0);
	}

	@Test
	public void eachMeasurementReportsAFigureFromTheServer() throws Exception {
		util.downloadTest(app);
		assertFigure(awaitResult("download"));
		util.uploadTest();
		assertFigure(awaitResult("upload"));
		util.pingTest();
		// Zero is allowed for ping, unlike the server figures.
		assertTrue(Double.parseDouble(awaitResult("ping")) >= 0);
		util.tcpPing();
		assertFigure(awaitResult("tcp_ping"));
		util.tcpUpload();
		assertFigure(awaitResult("tcp_upload"));

		// An app's standard input is empty: tcpDownload must ask for the file itself.
		InputStream stdin = System.in;
		// Standard input is restored in finally, so later tests keep the real one.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		try {
			util.tcpDownload();
			assertFigure(awaitResult("tcp_download"));
		} finally {
			System.setIn(stdin);
		}
		// Each line of the file is logged without its line break.
		int received = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG))
			if (item.msg.startsWith("Client received: "))
				received += item.msg.length() - "Client received: ".length() + 1;
		assertEquals(MeasurementServer.TEST_FILE_SIZE, received);
	}

	@Test
	public void onAFreshInstallAnUploadWaitsForTheWholeDownloadedFile() throws Exception {
		// A fresh sandbox has no sdkDir, so no file has been downloaded yet.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "sdkDir").exists());
		util.uploadTest();
		assertFigure(awaitResult("upload"));
		// The server got the whole file, so the upload must have finished the download before
		// sending.
		assertEquals(MeasurementServer.TEST_FILE_SIZE, server.lastUploadBytes);
	}

	@Test
	public void withTheServerStoppedAMeasurementReportsMinusOne() throws Exception {
		server.stop();
		// Nulling the field keeps stopServer from stopping the server a second time.
		server = null;
		util.tcpPing();
		assertEquals("-1", awaitResult("tcp_ping"));
		util.downloadTest(app);
		// Both a TCP and an HTTPS measurement report -1 when nothing answers.
		assertEquals("-1", awaitResult("download"));
	}

	@Test
	public void tokenRegistrationReturnsWhatTheServerRegistered() throws Exception {
		String response = NetworkTestUtil.makePostRequest("token-42", app);
		JSONObject registered = new JSONObject(response).getJSONObject("registered");
		assertEquals("token-42", registered.getString("token"));
		// optString with a null default makes a missing key compare as null, which matches a null
		// device id.
		assertEquals(Util.getDeviceId(app), registered.optString("device_id", null));
		// The timestamp has the getCurrentDateKey shape: 14 digits, a dot, 3 digits, then a sign
		// and 4 digits.
		assertTrue(registered.getString("timestamp").matches("\\d{14}\\.\\d{3}[+-]\\d{4}"));
	}
}
