/*
 * Robolectric test that one start of InitiateService yields all six measurement results in the
 * log. It polls the log until six types appear or the wait runs out.
 */
package com.sdk.profiling.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.profiling.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InitiateServiceTest {

	/**
	 * Turns log lines of the form "type result: value" into a map. Lines without exactly one
	 * separator are skipped, and for a repeated type the last line wins.
	 */
	private static Map<String, String> loggedResults() {
		Map<String, String> results = new HashMap<String, String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
			String[] parts = item.msg.split(" result: ");
			if (parts.length == 2)
				results.put(parts[0], parts[1]);
		}
		return results;
	}

	@Test
	public void eachStartRunsTheMeasurementsAndLogsTheirResults() throws InterruptedException {
		// startCommand passes flags 0 and start id 1.
		Robolectric.buildService(InitiateService.class).create().startCommand(0, 1);

		Map<String, String> results = loggedResults();
		// Waits at most 400 × 50 ms = 20 s. Each pass runs the main looper, so results posted
		// there are delivered.
		for (int i = 0; i < 400 && results.size() < 6; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			results = loggedResults();
		}
		// No measurement server runs here: each server measurement fails, while localhost answers a ping.
		for (String type : new String[] { "download", "upload", "tcp_ping", "tcp_upload", "tcp_download" })
			assertEquals(type, "-1", results.get(type));
		// Ping only needs a figure of 0 or more, since localhost answers at once.
		assertTrue(Double.parseDouble(results.get("ping")) >= 0);
	}
}
