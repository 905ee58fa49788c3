/*
 * Robolectric tests of ParsingApi.parseApi and the DataBaseHelper lookups. A feed of trips, each
 * with origin and destination lounges, is parsed twice to show that duplicates are skipped. A trip
 * without destination lounges is shown to stop the whole import.
 */
package com.lanrinix.kuwaitairport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;

import com.activeandroid.ActiveAndroid;
import com.lanrinix.kuwaitairport.beans.LoungesBean;
import com.lanrinix.kuwaitairport.beans.Trip;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsingApiTest {

	/**
	 * Amenity flags are 0 or 1, so both values can be checked after storing.
	 */
	private static JSONObject lounge(String name, String terminal) throws Exception {
		return new JSONObject().put("lounge_name", name).put("terminal", terminal).put("disabled", 1)
				.put("fax", 0).put("flight_monitor", 1).put("internet", 1).put("wifi", 1)
				.put("newspapers", 0).put("shower", 1);
	}

	/**
	 * Airport codes are the first three letters in capitals, e.g. London gives LON and Kuwait
	 * gives KUW. Each trip has one origin lounge and two destination lounges, both in terminal T4.
	 */
	private static JSONObject trip(int id, int flight, String origin, String destination) throws Exception {
		return new JSONObject().put("id", id).put("f_number", flight).put("f_status", "On time")
				.put("o_code", origin.substring(0, 3).toUpperCase()).put("o_city", origin)
				.put("d_code", destination.substring(0, 3).toUpperCase()).put("d_city", destination)
				.put("c_exchange", 0.305).put("f_schedule", 1718000000000L)
				.put("lounges_o", new JSONArray().put(lounge("Pearl", "T1")))
				.put("lounges_d", new JSONArray().put(lounge("Cedar", "T4")).put(lounge("Oasis", "T4")));
	}

	private static long count(String table) {
		// Counts every row in the named table.
		return DatabaseUtils.queryNumEntries(ActiveAndroid.getDatabase(), table);
	}

	@Test
	public void storesEachTripAndLoungeOnceAndReadsThemBack() throws Exception {
		JSONObject feed = new JSONObject().put("data",
				new JSONArray().put(trip(11, 61, "Kuwait", "London")).put(trip(12, 62, "Kuwait", "Dubai")));
		ParsingApi.parseApi(feed);
		// The second parse of the same feed must add nothing: trips are matched by their id and
		// lounges by code, name and terminal.
		ParsingApi.parseApi(feed);

		assertEquals(2, count("trips"));
		// Pearl at KUW once for both trips; Cedar and Oasis at LON and at DUB.
		assertEquals(5, count("lounges"));

		// The feed's id is stored as gu_id, so 12 finds the second trip.
		Trip trip = DataBaseHelper.getTripByGuId(12);
		assertEquals(62, trip.f_number);
		assertEquals("Kuwait", trip.o_city);
		assertEquals("DUB", trip.d_code);
		assertEquals("On time", trip.f_status);
		assertEquals(0.305, trip.c_exchange, 0);
		assertEquals(1718000000000L, trip.f_schedule);

		LoungesBean lounge = DataBaseHelper.getLounge("LON", "Cedar", "T4");
		// The lounge's country field holds the city name, and its flight number is that of the
		// trip that brought it, 61.
		assertEquals("London", lounge.getCountry());
		assertEquals(61, lounge.getFlight_number());
		assertEquals(1, lounge.getShower());
		assertEquals(0, lounge.getFax());
		assertNotNull(DataBaseHelper.getLounge("KUW", "Pearl", "T1"));

		assertNull(DataBaseHelper.getTripByGuId(13));
		// The lookup needs all three values: Cedar exists at LON, but only in T4.
		assertNull(DataBaseHelper.getLounge("LON", "Cedar", "T1"));
	}

	@Test
	public void aTripWithoutDestinationLoungesEndsTheImport() throws Exception {
		JSONObject broken = trip(22, 72, "Kuwait", "Cairo");
		// Without lounges_d, this trip cannot be fully read.
		broken.remove("lounges_d");
		ParsingApi.parseApi(new JSONObject().put("data",
				new JSONArray().put(trip(21, 71, "Kuwait", "Paris")).put(broken).put(trip(23, 73, "Kuwait", "Rome"))));

		// Trip 21, before the broken one, is kept. Trip 22 is not stored, and trip 23 after it is
		// never reached, so exactly one row remains.
		assertNotNull(DataBaseHelper.getTripByGuId(21));
		assertNull(DataBaseHelper.getTripByGuId(22));
		assertNull(DataBaseHelper.getTripByGuId(23));
		assertEquals(1, count("trips"));
	}
}
